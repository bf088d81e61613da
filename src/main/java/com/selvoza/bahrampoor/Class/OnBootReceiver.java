/*
 * On any broadcast it receives, it builds an AlarmController from the given context and resets the
 * repeating 15-minute alarm.
 */
package com.selvoza.bahrampoor.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
       
            AlarmController alarmController = new AlarmController(context);
            alarmController.resetAlarm();
        
    }

}
