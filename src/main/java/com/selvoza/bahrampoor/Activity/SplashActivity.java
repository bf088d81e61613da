/*
 * Shows a splash screen with one line of shaped text in the Nevis font. It stores the application
 * context in the static TextShaper.context, then hands control to SplashNavigator after a delay.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        // Set before the first prepareText call here. The application context lives beyond this
        // splash activity.
        TextShaper.context=this.getApplicationContext();
        TextView textView=(TextView)findViewById(R.id.about_desc);
        textView.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView.setText(TextShaper.prepareText("مهارت\u200cهای ارتباطات\u060c\u200c فن بیان و سخنرانی"));
        // 5000 ms delay, posted once per splash: onCreate runs once for each instance.
        new Handler().postDelayed(new SplashNavigator(this), 5000);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

}
