/*
 * Builds the home screen: eleven buttons are labelled in the Naskh font and each one gets a
 * listener that holds this activity. onCreate also starts a DataLoadTask, posts an AutoUpdateTask
 * on handler, resets the alarm through AlarmController and opens Register while the "reg"
 * preference is true. The two static helpers post status-bar notifications: one for a new inbox
 * message and one for new feed items. The feed helper also clears pendingCount. fetchFeeds starts
 * an RssFeedTask, and the action items open Inbox or InfoActivity.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.AlarmController;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

public class MainActivity extends greendroid.a.a_2
{
	FeedDatabase readTracker;
	Handler handler;
	private Runnable refreshTask;
	private Typeface typeface;
	private Button buttonManage;
	private Button buttonArticles;
	private Button buttonSettings;
	private Button buttonRegister;
	private Button buttonTimer;
	private Button buttonAbout;
	private Button buttonMyTalks;
	private Button buttonLevel;
	private Button buttonChecklists;
	private Button buttonNotes;
	private Button buttonDownloads;
	/**
	 * Set back to 0 by showFeedNotification whenever it gets a positive count.
	 */
	int pendingCount = 0;
	int minutesSinceUpdate = 0;

	// Notifies about a new message in the inbox and vibrates
	static void showMessageNotification(MainActivity activity)
	{
		// Uses notification id 2, so it never replaces the feed notice, which uses id 1;
		// FLAG_AUTO_CANCEL removes it when tapped, and FLAG_INSISTENT repeats its sound until it
		// is handled; tapping opens Inbox, and the phone also vibrates for 500 ms.
		NotificationManager notificationManager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_notification,
				TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
				System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
		notification.setLatestEventInfo(activity,
				TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
				TextShaper.prepareText("یک پیغام جدید برای شما ارسال شده است"),
				PendingIntent.getActivity(activity, 0, new Intent(activity, Inbox.class), 0));
		notificationManager.notify(2, notification);
		((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500L);
	}

	// Notifies about new feed items if notifications are enabled in the settings
	static void showFeedNotification(MainActivity activity, int count)
	{
		// The preference defaults to true, so notices appear until the user turns them off; a
		// count of 0 or less does nothing and leaves pendingCount as it is.
		boolean showNotification = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext())
				.getBoolean("shownotification", true);
		if (count > 0)
		{
			if (showNotification)
			{
				NotificationManager notificationManager = (NotificationManager) activity
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification notification = new Notification(R.drawable.ic_notification,
						TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
						System.currentTimeMillis());
				notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
				notification.setLatestEventInfo(activity,
						TextShaper.prepareText("آموزش سخنرانی و فن بیان"),
						TextShaper.prepareText(Integer.toString(count) + "مطلب جدید وجود دارد "),
						PendingIntent.getActivity(activity, 0, new Intent(activity, ShowFeeds.class), 0));
				notificationManager.notify(1, notification);
			}
			// pendingCount is reset even when the notification is turned off, so turning it off
			// drops the count rather than saving it.
			activity.pendingCount = 0;
		}
	}

	public final void fetchFeeds()
	{
		// Starts the task with a one-element Integer array holding 1.
		new RssFeedTask(this).execute(new Integer[]
		{ Integer.valueOf(1) });
	}

	@Override
	public final boolean a(greendroid.widget.d item, int position)
	{
		boolean handled = true;
		switch (item.f_2)
		{
		default:
			handled = super.a(item, position);
			break;
		case 1:
			startActivity(new Intent(this, Inbox.class));
			break;
		case 0:
			startActivity(new Intent(this, InfoActivity.class));
		}
		return handled;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// After any configuration change the requested orientation is pinned to NOSENSOR, so later
		// device rotation does not change it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a(R.layout.main);
		// handler is created on this thread before refreshTask is posted to it at the end of
		// onCreate.
		this.handler = new Handler();
		this.typeface = TextShaper.loadNaskhFont(getApplicationContext());
		this.readTracker = new FeedDatabase(getApplicationContext());
		a(greendroid.widget.e.Talk, 1);
		a(greendroid.widget.e.Info, 0);
		new DataLoadTask(this).execute(new Void[0]);
		this.buttonManage = ((Button) findViewById(R.id.btn_one));
		this.buttonManage.setTypeface(this.typeface);
		this.buttonManage.setText(TextShaper.prepareText("مدیریت ترس از سخنرانی"));
		buttonManage.setOnClickListener(new OpenIntroListener(this));
		this.buttonArticles = ((Button) findViewById(R.id.btn_two));
		this.buttonArticles.setTypeface(this.typeface);
		this.buttonArticles.setText(TextShaper.prepareText("مقالات"));
		this.buttonArticles
				.setOnClickListener(new OpenShowFeedsListener(this));
		this.buttonSettings = ((Button) findViewById(R.id.btn_tree));
		this.buttonSettings.setTypeface(this.typeface);
		this.buttonSettings.setText(TextShaper.prepareText("تنظیمات"));
		this.buttonSettings
				.setOnClickListener(new OpenSettingsListener(this));
		this.buttonRegister = ((Button) findViewById(R.id.btn_foure));
		this.buttonRegister.setTypeface(this.typeface);
		this.buttonRegister.setText(TextShaper
				.prepareText("ثبت نام دوره های رایگان"));
		this.buttonRegister
				.setOnClickListener(new OpenRegisterListener(this));
		this.buttonTimer = ((Button) findViewById(R.id.btn_five));
		this.buttonTimer.setTypeface(this.typeface);
		this.buttonTimer.setText(TextShaper.prepareText("زمان سنج سخنرانی"));
		this.buttonTimer.setOnClickListener(new OpenTimerListener(this));
		this.buttonDownloads = ((Button) findViewById(R.id.free));
		this.buttonDownloads.setTypeface(this.typeface);
		this.buttonDownloads.setText(TextShaper.prepareText("دانلودهای رایگان"));
		this.buttonDownloads
				.setOnClickListener(new OpenFreeDownloadListener(this));
		this.buttonAbout = ((Button) findViewById(R.id.btn_seven));
		this.buttonAbout.setTypeface(this.typeface);
		this.buttonAbout.setText(TextShaper.prepareText("درباره ما"));
		this.buttonAbout
				.setOnClickListener(new OpenInfoActivityListener(this));
		this.buttonMyTalks = ((Button) findViewById(R.id.btn_1));
		this.buttonMyTalks.setTypeface(this.typeface);
		this.buttonMyTalks.setText(TextShaper.prepareText("سخنرانی های من"));
		this.buttonMyTalks.setOnClickListener(new SpeechOpenListener(this));
		this.buttonLevel = ((Button) findViewById(R.id.btn_2));
		this.buttonLevel.setTypeface(this.typeface);
		this.buttonLevel.setText(TextShaper.prepareText("تعیین سطح سخنرانی"));
		this.buttonLevel.setOnClickListener(new OpenSanjeshListener(this));
		this.buttonChecklists = ((Button) findViewById(R.id.btn_3));
		this.buttonChecklists.setTypeface(this.typeface);
		this.buttonChecklists.setText(TextShaper.prepareText("چک لیست ها"));
		this.buttonChecklists
				.setOnClickListener(new OpenCheckListListener(this));
		this.buttonNotes = ((Button) findViewById(R.id.btn_4));
		this.buttonNotes.setTypeface(this.typeface);
		this.buttonNotes.setText(TextShaper.prepareText("دست نوشته"));
		this.buttonNotes
				.setOnClickListener(new OpenPreparSlidListener(this));
		// The task is posted rather than run directly, so it runs on this activity's thread after
		// onCreate returns.
		this.refreshTask = new AutoUpdateTask(this);
		this.handler.removeCallbacks(this.refreshTask);
		this.handler.post(this.refreshTask);
		Log.d("", "I am in Onstart()");
		// The alarm is reset on every creation of this activity.
		new AlarmController(this).resetAlarm();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// "reg" defaults to true, so Register opens on every creation of this activity until
		// something stores false under that key.
		if (prefs.getBoolean("reg", true))
			startActivity(new Intent(this, Register.class));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

}
