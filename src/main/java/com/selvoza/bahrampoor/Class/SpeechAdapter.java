/*
 * List adapter for SpeechItem rows. Each getView inflates a new speechitem row and shows the
 * item's text, shaped by TextShaper, in the Naskh font. It sets the same list_n icon on every row,
 * whatever the item's id or state.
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

public final class SpeechAdapter extends ArrayAdapter<SpeechItem> {
	private final Context context;
	private final ArrayList items;


	public SpeechAdapter(Context context, ArrayList items) {
		super(context, R.layout.speechitem,items);
		this.context=context;
		this.items = items;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot false lets the list attach the row itself; parent only
		// supplies the layout parameters.
		View rowView = inflater.inflate(R.layout.speechitem, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.title);
		textView.setTypeface(TextShaper.loadNaskhFont(context));
		textView.setText(TextShaper.prepareText(((SpeechItem)items.get(position)).text));
		ImageView imageView = (ImageView) rowView.findViewById(R.id.feedImage);
		imageView.setImageResource(R.drawable.list_n);
		return rowView;
	}
}
