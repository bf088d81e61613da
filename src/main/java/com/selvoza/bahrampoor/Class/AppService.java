/*
 * Unbound service in which every start launches a new AppServiceFetchTask for a one-off message
 * check. onBind returns null, so no client can bind to it.
 */
package com.selvoza.bahrampoor.Class;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AppService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
    public void onStart(Intent intent, int startId) {
            super.onStart(intent, startId);
            Log.i("devuser","i");
            new AppServiceFetchTask(this).execute();
    }
}
