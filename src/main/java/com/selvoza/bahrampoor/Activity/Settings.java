package com.selvoza.bahrampoor.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.selvoza.appspeak.R;

/**
 * Preference screen built from R.xml.settings and drawn over the app's own backgrounds.
 */
public class Settings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		getWindow().setBackgroundDrawableResource(R.drawable.popup);
		getListView().setBackgroundColor(Color.TRANSPARENT);
		// A transparent cache colour hint stops the list painting a solid colour over the background
		// while scrolling.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		getListView().setBackgroundResource(R.drawable.app_background);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
