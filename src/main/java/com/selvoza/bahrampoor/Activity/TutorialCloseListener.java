/*
 * Close button of the Tutrial screen: it gives an 80 ms vibration and finishes the activity,
 * returning to whatever screen opened it.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

final class TutorialCloseListener implements View.OnClickListener {
    final Tutrial tutorial;
    
    TutorialCloseListener(Tutrial tutorial) {
        this.tutorial = tutorial;
    }
    
    @Override
    public final void onClick(View view) {
        ((Vibrator) tutorial.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(80L);
        tutorial.finish();
    }
}
