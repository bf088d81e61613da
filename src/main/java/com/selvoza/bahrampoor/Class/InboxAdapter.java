/*
 * List adapter for inbox messages. Each getView inflates a new groupitem row, shapes the message
 * content with TextShaper and renders it as HTML. It marks the row's read state with an icon and a
 * text colour.
 */
package com.selvoza.bahrampoor.Class;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

public final class InboxAdapter extends ArrayAdapter<MessageItem> {
private final Context context;
private final ArrayList items;


public InboxAdapter(Context context, ArrayList items) {
super(context, R.layout.groupitem,items);
this.context=context;
this.items = items;
}


@Override
public final View getView(int position, View convertView, ViewGroup parent) {
LayoutInflater inflater = (LayoutInflater) context
.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
View rowView = inflater.inflate(R.layout.groupitem, parent, false);
ImageView imageView = (ImageView) rowView.findViewById(R.id.feedImage);
TextView textView = (TextView) rowView.findViewById(R.id.title);
textView.setTypeface(TextShaper.loadNaskhFont(context));
// Shaping runs before Html.fromHtml, so any markup in content is parsed only after shaping.
String s = TextShaper.prepareText(((MessageItem)items.get(position)).content);
textView.setText(Html.fromHtml(s));
// A read value of 0 means unread and gives the unread icon with blue text. Any other value gives
// the read icon with black text.
if (((MessageItem)items.get(position)).read==0){
	imageView.setImageResource(R.drawable.m_unread);
	textView.setTextColor(Color.BLUE);
}else{
	imageView.setImageResource(R.drawable.m_read);
	textView.setTextColor(Color.BLACK);
}
return rowView;
}
}
