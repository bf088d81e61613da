/*
 * Cancels and re-registers a repeating wake-up alarm that broadcasts to OnAlarmReceiver, first
 * firing at once and then every 15 minutes. Both PendingIntents use request code 0 and the same
 * explicit intent, so they match. The cancel therefore removes any earlier registration before the
 * new one is set.
 */
package com.selvoza.bahrampoor.Class;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public final class AlarmController {
	private AlarmManager alarmManager;
    private Context context;

    public AlarmController(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) this.context
                .getSystemService(Context.ALARM_SERVICE);
    }

    public final void resetAlarm() {
        // To stop a repeating Alarm
        Intent intent = new Intent(context,OnAlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        alarmManager.cancel(sender);
        Log.i("AlarmController","StopAlarm");
        		
        intent = new Intent(context,OnAlarmReceiver.class);
        sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        // 15*60L*1000 = 900000 ms; the long literal keeps the product in long arithmetic.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 15*60L*1000, sender);
        Log.i("AlarmController","StartAlarm");
    }

}
