/*
 * Click handler that starts the Timer activity from MainActivity with an explicit intent, adding
 * no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenTimerListener implements View.OnClickListener {

	final MainActivity activity;
		
		OpenTimerListener(MainActivity owner){
			this.activity = owner;
		}
		
		@Override
		public final void onClick(View view) {
			Intent i = new Intent(activity, Timer.class);
			activity.startActivity(i);					
		}

	}
