/*
 * Shows stored inbox messages from FeedDatabase in a list, with a label that appears when the list
 * is empty. Each call to a(d, int) keeps the first item it receives, calls a(true) on it and
 * starts an InboxLoadTask for this activity. showNotification posts a notification that opens
 * Inbox and vibrates the device for 500 ms.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.InboxAdapter;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.d;
import greendroid.widget.e;
import greendroid.widget.h;

public class Inbox extends greendroid.a.a_2 {
	FeedDatabase messageStore;
	private ListView listView;
	InboxAdapter adapter;
	/**
	 * Holds the first item passed to a(d, int); later calls reuse it whatever item they are given.
	 */
	h refreshItem = null;
	/**
	 * This pair of strings wraps content in a right-to-left, justified block.
	 */
	String htmlOpenTag = "<div align=\"justify\" dir=\"rtl\">";
	String htmlCloseTag = "</div>";

	// Posts a "new message" notification and vibrates briefly
	static void showNotification(Inbox inbox) {
		NotificationManager notificationManager = (NotificationManager) inbox
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_notification,
				TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
				System.currentTimeMillis());
		// FLAG_AUTO_CANCEL removes the notification once it is tapped; FLAG_INSISTENT repeats its
		// sound until it is cancelled or the notification window is opened.
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
		notification.setLatestEventInfo(inbox,
				TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
				TextShaper.prepareText("یک پیغام جدید برای شما ارسال شده است"),
				PendingIntent.getActivity(inbox, 0, new Intent(inbox, Inbox.class), 0));
		// The id is fixed at 1, so a newer notification replaces the previous one rather than
		// stacking.
		notificationManager.notify(1, notification);
		((Vibrator) inbox.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500L);
	}

	@Override
	public final boolean a(d item, int position) {
		if (refreshItem == null) {
			refreshItem = (h) item;
		}
		refreshItem.a(true);
		new InboxLoadTask(this).execute();
		return super.a(item, position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		a(R.layout.showfeeds);
		setTitle(TextShaper.prepareText("صندوق پیام"));
		messageStore = new FeedDatabase(this);
		// The messages are read from the store once, here; nothing in this activity reads them
		// again.
		adapter = new InboxAdapter(this, messageStore.getInboxMessages());
		TextView emptyText = (TextView) findViewById(R.id.itemEmpty);
		emptyText.setTypeface(TextShaper.loadNaskhFont(this));
		emptyText.setText(TextShaper.prepareText("هیچ پیامی موجود نیست"));
		listView = (ListView) findViewById(R.id.itemLists);
		listView.setAdapter(adapter);
		// The label is shown in place of the list while the adapter has no rows.
		listView.setEmptyView(emptyText);
		listView.setOnItemClickListener(new InboxItemClickListener(
				Inbox.this));
		a(e.Refresh, 0);
	}
}
