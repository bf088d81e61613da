package com.selvoza.bahrampoor.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by AlarmController's repeating alarm; starts AppService, which fetches and notifies a new
 * message.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AppService.class));
    }

}
