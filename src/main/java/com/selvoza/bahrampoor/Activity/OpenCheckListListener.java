/*
 * Click handler that starts the CheckList activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenCheckListListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenCheckListListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, CheckList.class);
		activity.startActivity(i);		
	}

}
