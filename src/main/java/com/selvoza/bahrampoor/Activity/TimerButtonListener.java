/*
 * Handles the four timer controls by view id. button1 resumes a paused countdown when running is
 * true; otherwise it opens a dialog asking for the duration. button2 pauses, button3 resets to
 * zero, and button4 switches the ringer between vibrate and normal. Countdown state lives on the
 * Timer, and each branch that starts ticking first removes pending ticks so that only one chain
 * stays queued. The dialog hands off to TimerDurationListener to start the countdown or to
 * TimerDialogCancelListener to close.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

final class TimerButtonListener implements View.OnClickListener {
    final Timer timer;
    
    TimerButtonListener(Timer timer) {
        this.timer = timer;
    }
    
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.button1) {
            // running is set true by the button2 pause below, so here it marks a paused countdown;
            // seconds still holds the remaining time.
            if (timer.running) {
                // Removing before posting keeps a single pending tick; two chains would count down
                // twice per second.
                timer.handler.removeCallbacks(timer.tickRunnable);
                timer.handler.postDelayed(timer.tickRunnable, 1000L);
                // While the countdown ticks, only the stop button is enabled.
                timer.startButton.setEnabled(false);
                timer.stopButton.setEnabled(true);
            } else {
                final Dialog dialog = new Dialog(timer,
                        R.style.CustomDialogTheme);
                // FEATURE_NO_TITLE must be requested before setContentView, which fixes the order
                // of these two calls.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.timer);
                dialog.setTitle(TextShaper.prepareText("\u062f\u0633\u062a\u06cc\u0627\u0631 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc"));
                // A transparent window, so only the layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Display display = ((WindowManager) timer
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                int screenWidth = display.getWidth();
                int screenHeight = display.getHeight();
                // The dialog is sized from the full display in pixels: a 700 x 1000 screen gives a
                // 670 x 800 dialog.
                dialog.getWindow().setLayout(
                        (int) (6.7 * screenWidth / 7),
                        4 * screenHeight / 5);
                TextView message = (TextView) dialog
                        .findViewById(R.id.textView1);
                // Each label gets the Naskh typeface, and its text is passed through
                // TextShaper.prepareText.
                message.setTypeface(TextShaper.loadNaskhFont(timer));
                message.setText(TextShaper
                        .prepareText("\u0628\u0631\u0627\u06cc \u0627\u0637\u0644\u0627\u0639 \u0627\u0632 \u067e\u0627\u06cc\u0627\u0646 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u062e\u0648\u062f \u060c \u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u0631\u0627 \u0628\u0647 \u062f\u0642\u06cc\u0642\u0647 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u0648 \u062f\u06a9\u0645\u0647 \u0634\u0631\u0648\u0639 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f"));
                EditText duration = (EditText) dialog
                        .findViewById(R.id.editText1);
                duration.setTypeface(TextShaper.loadNaskhFont(timer));
                duration.setHint(TextShaper.prepareText("\u0632\u0645\u0627\u0646"));
                Button startButton = (Button) dialog.findViewById(R.id.button1);
                startButton.setTypeface(TextShaper.loadNaskhFont(timer));
                startButton.setText(TextShaper.prepareText("\u0634\u0631\u0648\u0639 \u06a9\u0646"));
                // Both dialog handlers receive this listener and reach the Timer through
                // parent.timer; they also get the dialog so they can close it.
                startButton.setOnClickListener(new TimerDurationListener(this,
                        duration, dialog));
                Button cancelButton = (Button) dialog.findViewById(R.id.button2);
                cancelButton.setTypeface(TextShaper.loadNaskhFont(timer));
                cancelButton.setText(TextShaper.prepareText("\u067e\u0627\u06cc\u0627\u0646"));
                cancelButton.setOnClickListener(new TimerDialogCancelListener(
                        this, dialog));
                dialog.show();
            }
        }

        else if (view.getId() == R.id.button2) {
            // Pausing leaves seconds intact for a later resume.
            timer.handler.removeCallbacks(timer.tickRunnable);
            timer.startButton.setEnabled(true);
            timer.stopButton.setEnabled(false);
            // This makes the next button1 press resume rather than open the duration dialog.
            timer.running = true;
        }

        else if (view.getId() == R.id.button3) {
            timer.handler.removeCallbacks(timer.tickRunnable);
            // Reset clears pending ticks and the time; running false makes button1 ask for a new
            // duration.
            timer.seconds = 0;
            timer.statusText.setText("00 : 00 : 00");
            timer.startButton.setEnabled(true);
            timer.stopButton.setEnabled(false);
            timer.running = false;
        }

        else if (view.getId() == R.id.button4) {
            AudioManager audioManager = (AudioManager) timer
                    .getSystemService(Context.AUDIO_SERVICE);
            // Toggle between vibrate and normal ringer mode
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                timer.silentButton.setText(TextShaper
                        .prepareText("\u0633\u06a9\u0648\u062a  \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644"));
                timer.showToast("\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u0627\u0632 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u062e\u0627\u0631\u062c \u0634\u062f");
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            } else {
                // Any mode other than vibrate, silent included, is switched to vibrate here.
                timer.silentButton.setText(TextShaper
                        .prepareText("\u0633\u06a9\u0648\u062a  \u0641\u0639\u0627\u0644"));
                timer.showToast("\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a");
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            }
        }
    }
}
