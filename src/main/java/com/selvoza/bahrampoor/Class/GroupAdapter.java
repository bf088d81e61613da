/*
 * Builds each row anew on every getView call and ignores convertView. It exposes context and items
 * package-wide so GroupCheckListener can reach the same list and open the database.
 */
package com.selvoza.bahrampoor.Class;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

/**
 * Checklist rows that show a number, a name and a checkbox tied to CheckListItem.checked.
 */
public final class GroupAdapter extends ArrayAdapter<CheckListItem> {
final Context context;
final ArrayList items;


public GroupAdapter(Context context, ArrayList items) {
super(context, R.layout.groupitems,items);
this.context=context;
this.items = items;
}


@Override
public final View getView(int position, View convertView, ViewGroup parent) {
LayoutInflater inflater = (LayoutInflater) context
.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
View rowView = inflater.inflate(R.layout.groupitems, parent, false);
TextView idTV = (TextView) rowView.findViewById(R.id.textView2); 
// Position 0 shows "(1" and position 4 shows "(5"; only the opening parenthesis is added.
idTV.setText("("+Integer.toString(position+1));
TextView textView = (TextView) rowView.findViewById(R.id.textView1);
textView.setTypeface(TextShaper.loadNaskhFont(context));
textView.setText(TextShaper.prepareText(((CheckListItem)items.get(position)).name));
CheckBox ch = (CheckBox)rowView.findViewById(R.id.checkBox1);
// Any non-zero checked value shows as ticked.
if (((CheckListItem)items.get(position)).checked == 0){
	ch.setChecked(false);
}else{
	ch.setChecked(true);
}
// The listener is attached after setChecked, so setting the initial state triggers no database
// write.
ch.setOnCheckedChangeListener(new GroupCheckListener(this, position));



return rowView;
}
}
