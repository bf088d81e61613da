/*
 * Click handler that starts the Settings activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenSettingsListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, Settings.class);
		activity.startActivity(i);		
	}

}
