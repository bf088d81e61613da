/*
 * Shows the first tutorial overlay for the slide screen: three captions in the Nevis font, shaped
 * by TextShaper. Tapping the root layout hands control to Tutorial1CloseListener, which is built
 * with this activity.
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

public class Tuturial_1 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tut_1);

        TextView textView1 = (TextView) findViewById(R.id.textView1);
        // Fonts are loaded with the application context rather than the activity, as in
        // Tutarial_2.
        textView1.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView1.setText(TextShaper.prepareText("برای اضافه کردن اسلاید جدید از این گزینه استفاده کنید"));

        TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView2.setText(TextShaper.prepareText("در این قسمت یک پاورپینت ساده ایجاد شده است ابتدا یک اسلاید با نامی مشخص بسازید سپس با ورود به محیط اسلاید اقدام به ویرایش و افزودن برگه و کلمه کنید"));

        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView3.setText(TextShaper.prepareText("صفحه را لمس کنید"));

        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new Tutorial1CloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // tut_1 is written false on each pause, not on a tap, so leaving the screen by any route
        // counts, rotation and the home button included. commit blocks until the preference write
        // finishes.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("tut_1", false);
        editor.commit();
    }
}
