/*
 * Shows the home tutorial overlay: a caption about the message inbox and a tap hint, both in the
 * Nevis font. Tapping the root layout hands control to TutorialCloseListener.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class Tutrial extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tut);

        TextView textView = (TextView) findViewById(R.id.textView1);
        textView.setTypeface(TextShaper.loadNevisFont(this));
        textView.setText(TextShaper.prepareText("در صورت دریافت پیام از طرف مدیر با مراجعه به صندوق پیام میتوانید پیام های ارسالی را مشاهده کنید"));

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTypeface(TextShaper.loadNevisFont(this));
        textView2.setText(TextShaper.prepareText("صفحه را لمس کنید"));

        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new TutorialCloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, including a plain switch to another app, writes home_tut as false with a
        // synchronous commit. The flag is cleared even if the root was never tapped.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("home_tut", false);
        editor.commit();
    }
}
