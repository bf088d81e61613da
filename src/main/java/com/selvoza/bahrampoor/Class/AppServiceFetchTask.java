/*
 * Fetches one message through MessageFetcher off the main thread, then on the main thread looks up
 * its id in a new FeedDatabase. An unseen message raises a notification that opens Inbox and
 * vibrates the device for 500 ms. Only after that is the message stored, so later checks skip it.
 */
package com.selvoza.bahrampoor.Class;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Vibrator;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Activity.Inbox;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.MessageFetcher;
import com.selvoza.bahrampoor.util.TextShaper;

final class AppServiceFetchTask extends AsyncTask<Object, Object, Object> {

	final AppService service;
	
	AppServiceFetchTask(AppService s){
		this.service = s;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return MessageFetcher.fetchMessage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		MessageItem item = (MessageItem)result;
		// A null result means nothing was fetched, so nothing is shown or stored.
		if ((item!=null)){
			FeedDatabase db = new FeedDatabase(service.getApplicationContext());
			if (!db.hasInboxMessage(item.id)){
				Context context = service.getApplicationContext();	
			    NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
			    Notification notification = new Notification(R.drawable.ic_notification,TextShaper.prepareText("آموزش سخنرانی و فن بیان"),System.currentTimeMillis());
			    // FLAG_AUTO_CANCEL removes the notification when it is tapped. FLAG_INSISTENT
			    // repeats its sound until the notification is cancelled or the notification window
			    // is opened.
			    notification.flags=Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
			    CharSequence contentTitle = TextShaper.prepareText("آموزش سخنرانی و فن بیان");
			    CharSequence contentText = TextShaper.prepareText("یک پیغام جدید برای شما ارسال شده است");
			    Intent notificationIntent = new Intent(context, Inbox.class);
			    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			    notification.setLatestEventInfo(context, contentTitle, contentText,contentIntent);
			    // The fixed id 2 makes each new notification replace the previous one rather than
			    // stack.
			    mNotificationManager.notify(2 , notification);
			    Vibrator v = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
			    v.vibrate(500);
			    db.addInboxMessage(item);
			    
			}
		}
			
	
	}
	
}
