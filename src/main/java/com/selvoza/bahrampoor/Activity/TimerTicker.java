/*
 * Countdown tick that re-posts itself through timer.handler once a second. Each run splits
 * timer.seconds, a millisecond count, into hours, minutes and seconds for statusText. It fires a
 * toast and a vibration at the warning thresholds. At zero it resets the buttons and state and
 * stops re-posting; otherwise it subtracts 1000 and schedules the next run.
 */
package com.selvoza.bahrampoor.Activity;

final class TimerTicker implements Runnable {
    final Timer  timer ;
    TimerTicker(Timer timer) {
        this.timer = timer;
    }
    
    @Override
    public final void run() {
        // Example: 3723000 ms gives 3723 % 60 = 3 s, 62 % 60 = 2 min and 1 h, shown as 1 : 2 : 3
        // without zero padding.
        int seconds = timer.seconds / 1000
                % 60;
        int minutes = timer.seconds / 60000
                % 60;
        int hours = timer.seconds / 3600000
                % 24;
        timer.statusText.setText(hours + " : " + minutes + " : " + seconds);
        // Warn at three minutes, one minute and thirty seconds left, stop at zero
        if (timer.seconds == 180000) {
            timer.showToast("\u0633\u0647 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0632\u0645\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f");
            timer.vibrate();
        } else if (timer.seconds == 60000) {
            timer.showToast("\u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0632\u0645\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f");
            timer.vibrate();
        } else if (timer.seconds == 30000) {
            timer.showToast("\u0633\u06cc \u062b\u0627\u0646\u06cc\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0632\u0645\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f");
            timer.vibrate();
        } else if (timer.seconds == 0) {
            timer.showToast("\u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0634\u0645\u0627 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f");
            timer.vibrate();
            timer.seconds = 0;
            timer.statusText.setText("00 : 00 : 00");
            timer.startButton.setEnabled(true);
            timer.stopButton.setEnabled(false);
            timer.running = false;
            // Returning before the re-post ends the chain; removeCallbacks also drops any other
            // queued copy of this runnable.
            timer.handler.removeCallbacks(this);
            return;
        }
        // Starting from whole minutes and dropping by exactly 1000 keeps seconds on multiples of
        // 1000, so each exact threshold above is hit once.
        timer.seconds = timer.seconds - 1000;
        timer.handler.postDelayed(this, 1000L);
    }
}
