/*
 * Builds speechitem rows for a list of Slide objects, showing each slide's shaped name as the
 * title and its shaped data text in the date view, with a fixed hand_n icon.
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

public final class SlideAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public SlideAdapter(Context context, ArrayList items) {
        super(context, R.layout.speechitem, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view argument is not used.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.speechitem, viewGroup, false);
        TextView title = v.findViewById(R.id.title);
        title.setTypeface(TextShaper.loadNaskhFont(context));
        // Elements must be Slide objects; any other type makes the cast throw ClassCastException.
        title.setText(TextShaper.prepareText(((Slide) items.get(pos)).name));
        TextView date = v.findViewById(R.id.date);
        date.setTypeface(TextShaper.loadNaskhFont(context));
        date.setText(TextShaper.prepareText(((Slide) items.get(pos)).data));
        ((ImageView) v.findViewById(R.id.feedImage)).setImageResource(R.drawable.hand_n);
        return v;
    }
}
