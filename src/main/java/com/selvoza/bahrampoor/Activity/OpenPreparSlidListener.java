/*
 * Click handler that starts the PreparSlid activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenPreparSlidListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenPreparSlidListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, PreparSlid.class);
		activity.startActivity(i);
		}
}
