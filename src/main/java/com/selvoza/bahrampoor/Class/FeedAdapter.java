/*
 * Turns each FeedEntry in the list into a row view from the rssitem layout. The title is shaped
 * and set in the Naskh typeface, the stored date string is split into year, month and day and
 * formatted by PersianCalendar, and a fixed icon is shown.
 */
package com.selvoza.bahrampoor.Class;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.ImageLoader;
import com.selvoza.bahrampoor.util.PersianCalendar;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

public final class FeedAdapter extends ArrayAdapter {
    private final Context context;
    private final ArrayList items;

    public FeedAdapter(Context context, ArrayList items) {
        super(context, R.layout.rssitem, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup viewGroup) {
        // The view argument is not used; every call inflates a new row without attaching it, and
        // the list view adds it itself.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rssitem, viewGroup, false);
        // pos indexes items directly, and every element must be a FeedEntry or the cast throws
        // ClassCastException.
        FeedEntry feedEntry = (FeedEntry) items.get(pos);
        Typeface tf = TextShaper.loadNaskhFont(context);
        TextView feedTitle = v.findViewById(R.id.feedtitle);
        feedTitle.setTypeface(tf);
        feedTitle.setText(TextShaper.prepareText(feedEntry.title));
        // Entries with read 1 are drawn in blue; every other entry keeps the layout's text
        // colour.
        if (feedEntry.read == 1)
            feedTitle.setTextColor(Color.BLUE);
        // The date field holds "yyyy/MM/dd HH:mm", e.g. "1402/05/09 14:30"
        // gives y=1402, m=5, d=9. Any other format makes parseInt throw NumberFormatException.
        int y = Integer.parseInt(ImageLoader.reformatDate(feedEntry.date, "yyyy/MM/dd HH:mm", "yyyy"));
        int m = Integer.parseInt(ImageLoader.reformatDate(feedEntry.date, "yyyy/MM/dd HH:mm", "MM"));
        int d = Integer.parseInt(ImageLoader.reformatDate(feedEntry.date, "yyyy/MM/dd HH:mm", "dd"));
        TextView date = v.findViewById(R.id.feeddate);
        date.setTypeface(tf);
        date.setText(PersianCalendar.formatJalaliDate(y, m, d));
        ((ImageView) v.findViewById(R.id.feedImage)).setImageResource(R.drawable.lect_n);
        return v;
    }
}
