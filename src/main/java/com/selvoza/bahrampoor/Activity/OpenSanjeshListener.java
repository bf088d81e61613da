/*
 * Click handler that starts the Sanjesh activity from MainActivity with an explicit intent, adding
 * no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenSanjeshListener implements View.OnClickListener{

	final MainActivity activity;
	
	OpenSanjeshListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, Sanjesh.class);
		activity.startActivity(i);		
	}

}
