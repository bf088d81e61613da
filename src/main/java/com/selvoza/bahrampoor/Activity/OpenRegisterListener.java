/*
 * Click handler that starts the Register activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenRegisterListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenRegisterListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, Register.class);
		activity.startActivity(i);					
	}

}
