/*
 * Click handler that starts the ShowFeeds activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenShowFeedsListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenShowFeedsListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, ShowFeeds.class);
		activity.startActivity(i);
		}
}
