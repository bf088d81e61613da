/*
 * A sign-up screen that collects a name and an email address and sends them as a form post.
 * onCreate sets the font and shaped text on every view, and attaches OpenWebsiteListener to the
 * info line and RegisterSubmitListener to the submit button. The static subscribe method does the
 * network request and reports only success or failure. showToast shows messages in the custom
 * toast layout. onPause records the "reg" preference and may start the Tutrial screen.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import greendroid.a.a_2;

public class Register extends a_2 {
	EditText nameInput;
	EditText emailInput;
	private TextView titleView;
	private TextView infoView;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.register);
		setTitle(TextShaper
				.prepareText("ثبت نام در دوره های رایگان"));
	    
		// One Typeface is loaded and shared by the title, the info line, both inputs and the
		// button.
		final Typeface naskhFont = TextShaper
				.loadNaskhFont(getApplicationContext());

		titleView = (TextView) this.findViewById(R.id.register_title);
		titleView.setTypeface(naskhFont);
		titleView
				.setText(TextShaper
						.prepareText("فقط کافیست که نام و ایمیل خود را وارد کنید تا در دوره \u200b\u200bرایگان و \u200b\u200bغیر حضوری آموزش سخنرانی و فن بیان شرکت کنید."
								+ "دو ساعت مطالب آموزشی کاملاً کاربردی و رایگان در ایمیل شما. مطمئنم شگفت زده خواهید شد!"));

		infoView = (TextView) this.findViewById(R.id.register_info);
		infoView.setTypeface(naskhFont);
		infoView.setTextColor(Color.BLUE);
		infoView.setText(TextShaper
				.prepareText("برای توضیحات بیشتر اینجا کلیک کنید"));
		infoView.setOnClickListener(new OpenWebsiteListener(this));

		nameInput = (EditText) this.findViewById(R.id.register_name);
		nameInput.setTypeface(naskhFont);
		nameInput.setHint(TextShaper.prepareText("نام و نام خانوادگی"));

		emailInput = (EditText) this.findViewById(R.id.register_email);
		emailInput.setTypeface(naskhFont);
		emailInput.setHint(TextShaper.prepareText("پست الکترونیکی"));

		submitButton = (Button) this.findViewById(R.id.register_ok);
		submitButton.setTypeface(naskhFont);
		submitButton.setText(TextShaper.prepareText("ثبت نام"));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));

	}

	// Shows a long, vertically centred toast with the custom layout and font
	void showToast(String message) {
		View layout = getLayoutInflater().inflate(R.layout.toast,
				(ViewGroup) findViewById(R.id.toast_layout_root));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setTypeface(TextShaper.loadNaskhFont(getApplicationContext()));
		text.setText(TextShaper.prepareText(message));
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Posts form-encoded UTF-8 fields to the given URL and blocks until the response arrives. It
	 * returns true once a response is received and false if any exception is thrown. Because it
	 * does network I/O directly, callers should not run it on the UI thread.
	 */
	public static Boolean subscribe(String listMonkeyUrl, String subscribersName,
			String subscribersEmail) {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(listMonkeyUrl);
			// The capacity of 2 is only an initial size. The list grows to hold all seven pairs
			// added below.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("user[name]",
					subscribersName));
			nameValuePairs.add(new BasicNameValuePair("user[email]",
					subscribersEmail));
			nameValuePairs.add(new BasicNameValuePair("subscribe", ""));
			nameValuePairs.add(new BasicNameValuePair("gtask", "sub"));
			nameValuePairs.add(new BasicNameValuePair("task", "optin"));
			nameValuePairs.add(new BasicNameValuePair("hiddenlists", "1"));
			nameValuePairs.add(new BasicNameValuePair("redirect",
					"http://speaker.example/"));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			// The status code is never inspected and the body is closed unread, so any response
			// the server returns counts as success.
			HttpResponse response = httpClient.execute(httpPost);
			InputStream content = response.getEntity().getContent();
			content.close();
			httpClient.getConnectionManager().shutdown();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings.edit();
		// "reg" is set to false on every pause, including the pause caused by opening the info
		// page, not only when the screen closes.
		editor.putBoolean("reg", false);
		editor.commit();

		// "home_tut" defaults to true, so the tutorial starts each time this screen is left until
		// false is stored. Opening the info page pauses without leaving, so it does not start it.
		Boolean tut_home = settings.getBoolean("home_tut", true);
		if (tut_home && isFinishing()) {
			Intent intent_tut = new Intent(this, Tutrial.class);
			startActivity(intent_tut);
		}

	}

}
