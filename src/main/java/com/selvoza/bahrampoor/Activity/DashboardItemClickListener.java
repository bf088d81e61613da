/*
 * Opens the link of a tapped dashboard row: the text of the row's follow_url TextView is parsed as
 * a URI and sent to the system in an ACTION_VIEW intent started from the activity.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selvoza.appspeak.R;

final class DashboardItemClickListener implements AdapterView.OnItemClickListener {
    final DashboardActivity activity;
    
    DashboardItemClickListener(DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView list, View view, int listItem,
            long id) {
        TextView selectedTextView = (TextView) view
                .findViewById(R.id.follow_url);
        String rawUrl = (String) selectedTextView.getText();
        Uri uri = Uri.parse(rawUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Android's intent resolution picks the app that opens the link, based on the URI's
        // scheme.
        activity.startActivity(intent);
    }
}
