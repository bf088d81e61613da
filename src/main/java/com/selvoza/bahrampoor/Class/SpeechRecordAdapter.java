/*
 * Builds speechitem rows for a list of SpeechRecord objects, with each record's shaped name as the
 * title, its shaped date string below it and a fixed myspech_n icon.
 */
package com.selvoza.bahrampoor.Class;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

public final class SpeechRecordAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public SpeechRecordAdapter(Context context, ArrayList items) {
        super(context, R.layout.speechitem, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row and leaves the view argument unused.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.speechitem, viewGroup, false);
        // pos indexes items directly; elements that are not SpeechRecord make the cast throw.
        SpeechRecord speech = (SpeechRecord) items.get(pos);
        TextView title = v.findViewById(R.id.title);
        title.setTypeface(TextShaper.loadNaskhFont(context));
        title.setText(TextShaper.prepareText(speech.name));
        TextView date = v.findViewById(R.id.date);
        date.setTypeface(TextShaper.loadNaskhFont(context));
        // The date is shown as stored, only shaped; unlike in FeedAdapter it is not parsed into
        // parts.
        date.setText(TextShaper.prepareText(speech.date));
        ((ImageView) v.findViewById(R.id.feedImage)).setImageResource(R.drawable.myspech_n);
        return v;
    }
}
