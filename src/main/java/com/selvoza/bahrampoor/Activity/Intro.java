/*
 * Shows the bundled item_1.htm page in a WebView under a fixed title, using the same layout as
 * InfoActivity.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class Intro extends greendroid.a.a_2 {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(R.layout.moghadame);
		setTitle(TextShaper.prepareText("مدیریت ترس از سخنرانی"));
	}


	protected void onPause() {
		super.onPause();
		}

	@Override
	protected void onStart() {
		super.onStart();
		WebView info=(WebView) findViewById(R.id.intro);
		// Loaded in onStart, so the page reloads each time the activity becomes visible again.
		info.loadUrl("file:///android_asset/item_1.htm");

	}
}
