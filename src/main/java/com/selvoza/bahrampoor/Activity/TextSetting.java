package com.selvoza.bahrampoor.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

/**
 * First-run choice of how text is drawn: radio1 shows it as is, radio2 shows it shaped. The same
 * sample line is shown both ways so the user can pick the one that reads right.
 */
public class TextSetting extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textsetting);
        Typeface typeface = TextShaper.loadNaskhFont(this);
        String sample = "آموزش سخنرانی و فن بیان";

        RadioButton plain = (RadioButton) findViewById(R.id.radio1);
        plain.setTypeface(typeface);
        plain.setText(sample);
        RadioButton shaped = (RadioButton) findViewById(R.id.radio2);
        shaped.setTypeface(typeface);
        shaped.setText(TextShaper.shapeArabic(sample));
        ((RadioGroup) findViewById(R.id.radioGroup1)).setOnCheckedChangeListener(new TextTypeListener(this));

        Button done = (Button) findViewById(R.id.button1);
        done.setTypeface(typeface);
        done.setText("تایید");
        done.setOnClickListener(new TextSettingDoneListener(this));
    }

    /**
     * Stores "show_start" as false, so the splash goes to the main screen from now on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("show_start", false);
        editor.commit();
    }
}
