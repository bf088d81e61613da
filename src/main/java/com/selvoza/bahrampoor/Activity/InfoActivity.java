/*
 * Shows the about page from the app's assets in a WebView, and any item passed to a(d, int) opens
 * DashboardActivity.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.d;
import greendroid.widget.e;

public class InfoActivity extends greendroid.a.a_2 {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.moghadame);
		setTitle(TextShaper.prepareText("درباره ما"));
		a(e.Mail, 0);
	}
	
	@Override
	public final boolean a(d item, int position) {
		startActivity(new Intent(InfoActivity.this,DashboardActivity.class));
		return true;
	}

	protected void onPause() {
		super.onPause();
		}

	@Override
	protected void onStart() {
		super.onStart();
		WebView info=(WebView) findViewById(R.id.intro);
		// Loaded in onStart, so the page reloads each time the activity becomes visible again.
		info.loadUrl("file:///android_asset/about.htm");

	}
}
