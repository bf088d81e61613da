/*
 * Lists feed entries kept in FeedDatabase and refreshes them on demand. The refresh action starts
 * a FeedLoadTask and keeps the clicked item in refreshItem. onStart calls refreshList, which
 * rebuilds the adapter from the database, calls a(false) on refreshItem if it is set, and posts a
 * notification when newCount is positive. newCount is the count of new entries that refreshList
 * reads and then resets to 0.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.FeedAdapter;
import com.selvoza.bahrampoor.Class.FeedEntry;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

import greendroid.a.a_2;
import greendroid.widget.d;
import greendroid.widget.e;
import greendroid.widget.h;

public class ShowFeeds extends a_2 {

	ListView listView;
	FeedDatabase store;
	/**
	 * Read and reset only by refreshList. A positive value makes the next refresh report new
	 * entries.
	 */
	int newCount = 0;
	FeedAdapter adapter;
	private h refreshItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.showfeeds);
		setTitle(TextShaper.prepareText("مقالات"));

		a(e.Refresh, 0);
		store = new FeedDatabase(getApplicationContext());

		listView = (ListView) this.findViewById(R.id.itemLists);
		adapter = new FeedAdapter(getApplicationContext(),
				new ArrayList<FeedEntry>());
		listView.setAdapter(adapter);

		final TextView txtView = (TextView) this.findViewById(R.id.itemEmpty);
		txtView.setTypeface(TextShaper.loadNaskhFont(this));
		txtView.setText(TextShaper
				.prepareText("برای بروز رسانی از منوی بالا ، بروز رسانی را فشار دهید"));
		listView.setEmptyView(txtView);
		 listView.setOnItemClickListener(itemClickListener);
		
	}

	/**
	 * A field initializer runs during construction, so this listener already exists when onCreate
	 * attaches it, even though it is declared after that method.
	 */
	AdapterView.OnItemClickListener itemClickListener = new FeedItemClickListener(this);

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public final boolean a(d item, int position) {
		boolean result = true;
		switch (item.f_2) {
		case 0:

			// The task is started with the argument 1. The item is kept so refreshList can later
			// call a(false) on it, and the empty text changes to a progress message while the list
			// is empty.
			new FeedLoadTask(this).execute(1);
			refreshItem = (h) item;
			final TextView txtView = (TextView) this
					.findViewById(R.id.itemEmpty);
			txtView.setTypeface(TextShaper.loadNaskhFont(this));
			txtView.setText(TextShaper.prepareText("در حال بروز رسانی"));
			listView.setEmptyView(txtView);
			break;

		default:
			result = super.a(item, position);
			break;
		}
		return result;
	}

	@Override
	public void onStart() {
		super.onStart();
		refreshList();
	}

	/**
	 * Replaces the adapter contents with every stored entry, in database order. The notification
	 * code runs only when newCount is above 0; a zero or negative count skips it entirely.
	 */
	final void refreshList() {
		adapter.clear();
		ArrayList<FeedEntry> db_entries = store.getFeedItems();
		for (int i = 0; i < db_entries.size(); i++) {
			FeedEntry entry = db_entries.get(i);
			adapter.add(entry);

		}
		adapter.notifyDataSetChanged();
		if (refreshItem != null) {
			refreshItem.a(false);
		}

		int entryCount = newCount;
		Boolean notify = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getBoolean("shownotification", true);

		if (entryCount > 0) {
			if (notify) {
				String ns = Context.NOTIFICATION_SERVICE;
				int icon = R.drawable.ic_notification;
				CharSequence title = TextShaper
						.prepareText("آموزش سخنرانی و فن بیان");
				CharSequence text = TextShaper.prepareText(Integer
						.toString(entryCount) + "مطلب جدید وجود دارد ");
				long when = System.currentTimeMillis();
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
				Notification notification = new Notification(icon, title, when);
				// FLAG_AUTO_CANCEL removes the notification when it is tapped. FLAG_INSISTENT
				// repeats its sound until it is cancelled or the notification window is opened.
				notification.flags = Notification.FLAG_AUTO_CANCEL
						| Notification.FLAG_INSISTENT;
				Intent notificationIntent = new Intent(this, ShowFeeds.class);
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
						notificationIntent, 0);
				notification.setLatestEventInfo(this, title, text,
						contentIntent);

				// The fixed id 1 means each new notification replaces the previous one instead of
				// stacking.
				mNotificationManager.notify(1, notification);
			}

			// The count is cleared whether or not a notification was shown, so a later refresh
			// does not report the same entries again.
			newCount = 0;
		}
	}
}
