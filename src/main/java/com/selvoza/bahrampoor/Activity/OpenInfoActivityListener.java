/*
 * Click handler that starts the InfoActivity screen from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenInfoActivityListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenInfoActivityListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, InfoActivity.class);
		activity.startActivity(i);		
	}

}
