/*
 * Increments MainActivity's shared minute counter and compares it with the "updatePeriod"
 * preference, which defaults to "60". When the counter reaches that period, it calls fetchFeeds
 * and resets the counter. The task keeps itself going by reposting on the activity's handler.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

	/**
	 * Runs once a minute; minutesSinceUpdate counts minutes since the last fetch.
	 */
	final class AutoUpdateTask implements Runnable {
	final MainActivity activity;
		
		AutoUpdateTask(MainActivity owner){
			this.activity = owner;
		}

		@Override
		public final void run() {
			activity.minutesSinceUpdate = activity.minutesSinceUpdate+1;
			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			String period = prefs.getString("updatePeriod", "60");	
			Log.d("Test auto update","counter : "+Integer.toString(activity.minutesSinceUpdate)+" Period : "+period);
					
			// A period starting with "-1" holds the counter at zero, so fetchFeeds is never
			// reached.
			if (period.startsWith("-1")){
				//Never update
				activity.minutesSinceUpdate = 0;
			}else{
				int pr = Integer.parseInt(period);
				// With a period of "30", the 30th run fetches and resets the counter to 0.
				if (activity.minutesSinceUpdate>=pr){
					activity.fetchFeeds();
					activity.minutesSinceUpdate = 0;
				}
			}
			activity.handler.postDelayed(this, 1000*60);

		}
		
	}
