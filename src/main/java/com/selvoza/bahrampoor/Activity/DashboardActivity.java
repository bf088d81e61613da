/*
 * Shows a title, a scrollable introductory text and a menu list whose adapter holds the integers 0
 * through 10, with row taps handled by DashboardItemClickListener.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.MenuAdapter;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

public class DashboardActivity extends greendroid.a.a_2 {

	private ListView listView;
	private MenuAdapter adapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.dashboard);
		setTitle(TextShaper.prepareText("رد پای سخنرانی و فن بیان"));
		TextView textView = (TextView) findViewById(R.id.follow_title);
		textView.setTypeface(TextShaper.loadNaskhFont(getApplicationContext()));
		// ScrollingMovementMethod lets the text scroll inside its view when it is longer than the
		// space it is given.
		textView.setMovementMethod(new ScrollingMovementMethod());
		// The two halves are shaped separately and then joined into one string.
		textView.setText(TextShaper.prepareText("برای سهولت در دسترسی به مطالب آموزشی ما، توصیه می‌کنم در یکی از")
				+ TextShaper
						.prepareText("سرویس‌های ارتباطی ما عضو شوید تا همیشه رد پای ما دنبال کنید"));
		listView = (ListView) findViewById(R.id.follow_list);
		adapter = new MenuAdapter(getApplicationContext(),
				new ArrayList<Integer>());
		listView.setAdapter(adapter);
		// Eleven entries, 0 to 10, are added, so the loop bound sets how many rows appear.
		for (int i = 0; i < 11; i++) {
			adapter.add(i);
		}
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new DashboardItemClickListener(
				DashboardActivity.this));
	}

	protected void onPause() {
		super.onPause();
	}
}
