package com.selvoza.bahrampoor.Activity;

import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Steps through three tutorial pages; steps 1 and 2 swap the visible text and image, step 3 closes
 * the screen.
 */
final class TutorialNextListener implements View.OnClickListener {
    final Tutarial_2 tutorial;
    
    private final TextView textView1;
    
    private final ImageView imageView1;
    
    private final TextView textView2;
    
    private final ImageView imageView2;
    private final TextView textView3;
    
    private final ImageView imageView3;
    
    private final ImageView imageView4;
    
    TutorialNextListener(Tutarial_2 tuturial_2, TextView textView11,
            ImageView imageView11, TextView textView21, ImageView imageView21,
            TextView textView31, ImageView imageView31, ImageView imageView41) {
        tutorial = tuturial_2;
        textView1 = textView11;
        imageView1 = imageView11;
        textView2 = textView21;
        imageView2 = imageView21;
        textView3 = textView31;
        imageView3 = imageView31;
        imageView4 = imageView41;
    }
    
    @Override
    public final void onClick(View view) {
        // Every press vibrates for 80 ms, including the one that finishes; a step outside 1 to 3
        // only vibrates.
        if (tutorial.step == 1) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; invisible views keep their layout space.
            textView1.setVisibility(4);
            imageView1.setVisibility(4);
            textView2.setVisibility(0);
            imageView2.setVisibility(0);
            tutorial.step = tutorial.step + 1;
        } else if (tutorial.step == 2) {
            textView2.setVisibility(4);
            imageView2.setVisibility(4);
            textView3.setVisibility(0);
            imageView3.setVisibility(0);
            // The third page shows two images.
            imageView4.setVisibility(0);
            tutorial.step = tutorial.step + 1;
        } else if (tutorial.step == 3)
            tutorial.finish();
        ((Vibrator) tutorial.getSystemService("vibrator")).vibrate(80L);
    }
}
