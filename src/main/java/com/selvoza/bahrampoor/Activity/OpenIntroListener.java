/*
 * Click handler that starts the Intro activity from MainActivity with an explicit intent, adding
 * no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenIntroListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenIntroListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, Intro.class);
		activity.startActivity(i);		
	}

}
