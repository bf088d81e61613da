/*
 * Shows the second tutorial overlay: four captions in the Nevis font, shaped by TextShaper, and
 * four images. Only textView1, textView3 and imageView1 are visible at first. Taps on the root
 * layout go to TutorialNextListener, which receives this activity and the views it works with. Any
 * pause of the screen stores tut_2 as false in the default shared preferences.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class Tutarial_2 extends Activity {
    /**
     * step starts at 1; nothing in this class reads or changes it.
     */
    int step=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tut_2);

        TextView textView1 = (TextView) findViewById(R.id.textView1);
        // Fonts are loaded with the application context, not the activity.
        textView1.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView1.setText(TextShaper.prepareText("لغات صفحه را اضافه یا ویرایش کنید"));

        final TextView textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView2.setText(TextShaper.prepareText("برگه جدید اضافه کنید"));

        TextView textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView3.setText(TextShaper.prepareText("صفحه را لمس کنید"));

        final TextView textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setTypeface(TextShaper.loadNevisFont(getApplicationContext()));
        textView4.setText(TextShaper.prepareText("با کشیدن دست به سمت راست و چپ بین صفحات جابجا شوید"));

        final ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
        final ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
        final ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
        final ImageView imageView4 = (ImageView) findViewById(R.id.imageView4);

        // later tutorial steps stay hidden until the user taps the screen
        textView2.setVisibility(View.INVISIBLE);
        textView4.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);

        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        // The views are passed in the order the listener's constructor expects; textView3, the tap
        // hint, is not among them.
        root.setOnClickListener(new TutorialNextListener(this, textView1, imageView1, textView2, imageView2, textView4, imageView3, imageView4));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is written on every pause, not on finishing the steps. Leaving early, including
        // a rotation or the home button, still sets tut_2 to false, and commit writes it
        // synchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("tut_2", false);
        editor.commit();
    }
}
