/*
 * Adapter for a menu of Integer codes from 0 to 10. Each code picks a shaped title, the drawable
 * item_N and a URL text for one followitems row. Rows are inflated anew on every call, ignoring
 * convertView.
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

public final class MenuAdapter extends ArrayAdapter<Integer> {
private final Context context;
private final ArrayList items;


public MenuAdapter(Context context, ArrayList items) {
super(context, R.layout.followitems,items);
this.context=context;
this.items = items;
}


@Override
public final View getView(int position, View convertView, ViewGroup parent) {
LayoutInflater inflater = (LayoutInflater) context
.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
View rowView = inflater.inflate(R.layout.followitems, parent, false);
// These follow_ ids must exist in followitems, since findViewById returns null for an id missing
// from the row.
ImageView imageView = (ImageView) rowView.findViewById(R.id.follow_feedImage);
TextView titleView = (TextView) rowView.findViewById(R.id.follow_feedtitle);
// The font is applied once before the switch, so every title shares it.
titleView.setTypeface(TextShaper.loadNaskhFont(context));
TextView url = (TextView) rowView.findViewById(R.id.follow_url);


// A code outside 0 to 10 matches no case and leaves the row's views at their layout defaults.
switch ((Integer)items.get(position)){
// Each case ends with break, so no later case overwrites the title, icon or URL it set.
case 0:
	//Phone Sms
	titleView.setText(TextShaper.prepareText("پیام رسان SMS"));
	// Each case pairs code N with drawable item_N, loaded through the context's Resources.
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_0));
	// The URL is only shown as text; nothing in this adapter opens it.
	url.setText("http://speechcoach.example/%D8%B1%D8%AF%D9%BE%D8%A7/%D9%BE%DB%8C%D8%A7%D9%85%DA%A9%D8%B1%D8%B3%D8%A7%D9%86.aspx");					
	break;
// Codes 1 to 4 follow the same pattern as code 0, each with its own page on speechcoach.example.
case 1:
	//voice mail number
	titleView.setText(TextShaper.prepareText("شماره پیغام گیر صوتی"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_1));
	url.setText("http://speechcoach.example/%D8%B1%D8%AF%D9%BE%D8%A7/%D8%B4%D9%85%D8%A7%D8%B1%D9%87%D9%BE%DB%8C%D8%BA%D8%A7%D9%85%DA%AF%DB%8C%D8%B1%D8%B5%D9%88%D8%AA%DB%8C%D9%88%D9%81%DA%A9%D8%B3.aspx");	
	break;
case 2:
	//mail sender
	titleView.setText(TextShaper.prepareText("ایمیل رسان"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_2));
	url.setText("http://speechcoach.example/speechcoach.example/%D8%B1%D8%AF%D9%BE%D8%A7/%D8%A7%DB%8C%D9%85%DB%8C%D9%84%D8%B1%D8%B3%D8%A7%D9%86.aspx");	
	break;
case 3:
	//Web Browser
	titleView.setText(TextShaper.prepareText("تولبار مرورگر"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_3));
	url.setText("http://speechcoach.example/speechcoach.example/%D8%B1%D8%AF%D9%BE%D8%A7/%D8%AA%D9%88%D9%84%D8%A8%D8%A7%D8%B1%D9%85%D8%B1%D9%88%D8%B1%DA%AF%D8%B1.aspx");	
	break;
case 4:
	//RSS Fid
	titleView.setText(TextShaper.prepareText("RSS فید"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_4));
	url.setText("http://speechcoach.example/speechcoach.example/%D8%B1%D8%AF%D9%BE%D8%A7/RSS%D9%81%DB%8C%D8%AF.aspx");	
	break;
// Codes 5 to 10 show public profile addresses on external platforms rather than
// speechcoach.example pages.
case 5:
	//arparat Video
	titleView.setText(TextShaper.prepareText("آخرین ویدئوها در آپارات"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_5));
	url.setText("http://www.aparat.com/speechcoach");
	break;
case 6:
	//youtube video
	titleView.setText(TextShaper.prepareText("آخرین ویدئوها در یوتیوب"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_6));
	url.setText("http://www.youtube.com/user/SpeechSite");
	break;
case 7:
	//	slideshare
	titleView.setText(TextShaper.prepareText("آخرین پاورپوینت در SLIDESHARE"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_7));
	url.setText("http://www.slideshare.net/speechcoach");
	break;
case 8:
	//face book
	titleView.setText(TextShaper.prepareText("آخرین نوشته ها در فیسبوک"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_8));
	url.setText("http://www.facebook.com/speechsite");
	break;
case 9:
	//twitter
	titleView.setText(TextShaper.prepareText("آخرین تویت ها در توییتر"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_9));
	url.setText("http://www.twitter.com/SpeechSite");
	break;
case 10:
	//google plus
	titleView.setText(TextShaper.prepareText("آخرین نوشته های گوگل پلاس"));
	imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.item_10));
	url.setText("https://plus.google.com/100000000000000000000/posts");
	break;


}
// The same row is returned whether or not a case matched.
return rowView;
}
}
