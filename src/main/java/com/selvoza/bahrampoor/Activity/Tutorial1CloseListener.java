/*
 * Close button of the Tuturial_1 screen: it gives an 80 ms vibration and finishes the activity,
 * returning to whatever screen opened it.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

final class Tutorial1CloseListener implements View.OnClickListener {
    final Tuturial_1 tutorial;
    
    Tutorial1CloseListener(Tuturial_1 tutorial) {
        this.tutorial = tutorial;
    }
    
    @Override
    public final void onClick(View view) {
        ((Vibrator) tutorial.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(80L);
        tutorial.finish();
    }
}
