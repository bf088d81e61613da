/*
 * Speech timer screen. onCreate labels and wires the start, pause, restart and silent buttons, all
 * sharing one TimerButtonListener. It then creates the Handler and TimerTicker last. running and
 * seconds are the state that listener and ticker work on. Pause begins disabled, and the silent
 * button's label reflects the ringer mode once, at creation.
 */
package com.selvoza.bahrampoor.Activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class Timer extends greendroid.a.a_2 {

    Handler handler;
    Runnable tickRunnable;
    TextView statusText;
    Button silentButton, startButton, stopButton;
    /**
     * Boxed values starting at false and 0. These are the timer's shared state.
     */
    Boolean running = false;
    Integer seconds = 0;
    private Button restartButton;
    /**
     * One listener instance serves all four buttons, so it must tell the buttons apart by the view
     * it receives.
     */
    View.OnClickListener clickListener = new TimerButtonListener(this);


    void showToast(String message) {
        View toastLayout = getLayoutInflater()
                .inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = (TextView) toastLayout.findViewById(R.id.text);
        text.setTypeface(TextShaper.loadNaskhFont(this));
        text.setText(TextShaper.prepareText(message));
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
    }

    /**
     * Vibrates for 500 ms.
     */
    void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(R.layout.timer_activity);
        setTitle(TextShaper.prepareText("زمان سنج سخنرانی"));
        statusText = (TextView) findViewById(R.id.textView1);
        startButton = (Button) findViewById(R.id.button1);
        startButton.setTypeface(TextShaper.loadNaskhFont(this));
        startButton.setText(TextShaper.prepareText("شروع"));
        startButton.setOnClickListener(clickListener);
        stopButton = (Button) findViewById(R.id.button2);
        stopButton.setTypeface(TextShaper.loadNaskhFont(this));
        stopButton.setText(TextShaper.prepareText("مکث"));
        stopButton.setOnClickListener(clickListener);
        stopButton.setEnabled(false);
        restartButton = (Button) findViewById(R.id.button3);
        restartButton.setTypeface(TextShaper.loadNaskhFont(this));
        restartButton.setText(TextShaper.prepareText("شروع دوباره"));
        restartButton.setOnClickListener(clickListener);
        TextView textView = (TextView) findViewById(R.id.textView2);
        textView.setTypeface(TextShaper.loadNaskhFont(this));
        textView.setText(TextShaper.prepareText("تغییر وضعیت تلفن همراه"));
        silentButton = (Button) findViewById(R.id.button4);
        silentButton.setTypeface(TextShaper.loadNaskhFont(this));
        // The ringer mode is read once here and is not re-read afterwards.
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and normal both take the else branch.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
            silentButton.setText(TextShaper.prepareText("سکوت فعال"));
        else silentButton.setText(TextShaper.prepareText("سکوت  غیر فعال"));
        silentButton.setOnClickListener(clickListener);
        // Created in onCreate on the main thread, so runnables posted to it run on the UI thread.
        handler = new Handler();
        tickRunnable = new TimerTicker(this);
    }
}
