/*
 * Start button of the duration dialog. It validates the minutes typed and stores them as
 * milliseconds in timer.seconds. It then queues the first tick one second later, disables start
 * and enables stop, and closes the dialog.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class TimerDurationListener implements View.OnClickListener {
    final TimerButtonListener parent;
    
    private final EditText input;
    private final Dialog dialog;
    
    TimerDurationListener(TimerButtonListener parent, EditText input,
            Dialog dialog) {
        this.parent = parent;
        this.input = input;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        // Blank or whitespace-only input, or more minutes than the millisecond count holds
        // (above 35791), shows a prompt and keeps the dialog open.
        if (input.getText().toString().trim().length() == 0
                || Double.parseDouble(input.getText().toString().trim()) > Integer.MAX_VALUE / 60000)
            parent.timer.showToast("\u0644\u0637\u0641\u0627 \u0632\u0645\u0627\u0646 \u0631\u0627 \u0628\u0647 \u062f\u0642\u06cc\u0642\u0647 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        else {
            // Worked example: "5" gives 5 * 60 * 1000 = 300000 ms in timer.seconds, which
            // TimerTicker shows as 0 : 5 : 0 on its first tick.
            Integer minutes = Integer.parseInt(input.getText().toString().trim());
            // Minutes are converted to milliseconds
            parent.timer.seconds = minutes * 60 * 1000;
            // Clearing pending ticks first means that starting while a chain is queued restarts
            // the count rather than adding a second chain.
            parent.timer.handler.removeCallbacks(parent.timer.tickRunnable);
            parent.timer.handler.postDelayed(parent.timer.tickRunnable, 1000L);
            parent.timer.startButton.setEnabled(false);
            parent.timer.stopButton.setEnabled(true);
            parent.timer.showToast("\u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0634\u0645\u0627 \u0627\u0632 \u0627\u06cc\u0646 \u0644\u062d\u0638\u0647 \u0634\u0631\u0648\u0639 \u0634\u062f");
            // The dialog closes only on this path; after invalid input it stays open for another
            // try.
            dialog.dismiss();
        }
    }
}
