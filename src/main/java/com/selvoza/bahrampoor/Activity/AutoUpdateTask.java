package com.selvoza.bahrampoor.Activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

	/**
	 * Runs once a minute; lastSeenCount counts minutes since the last fetch.
	 */
	final class AutoUpdateTask implements Runnable {
	final MainActivity activity;
		
		AutoUpdateTask(MainActivity owner){
			this.activity = owner;
		}

		@Override
		public final void run() {
			activity.lastSeenCount = activity.lastSeenCount+1;
			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			String period = prefs.getString("updatePeriod", "60");	
			Log.d("Test auto update","counter : "+Integer.toString(activity.lastSeenCount)+" Period : "+period);
					
			// Any period starting with "-1" turns updates off and keeps the counter at zero.
			if (period.startsWith("-1")){
				//Never update
				activity.lastSeenCount = 0;
			}else{
				// The period must be whole minutes, or parseInt throws. With "60", fetching
				// happens every 60th run.
				int pr = Integer.parseInt(period);
				if (activity.lastSeenCount>=pr){
					activity.fetchFeeds();
					activity.lastSeenCount = 0;
				}
			}
			// Schedules the next run one minute later; without this the timer stops.
			activity.handler.postDelayed(this, 1000*60);

		}
		
	}
