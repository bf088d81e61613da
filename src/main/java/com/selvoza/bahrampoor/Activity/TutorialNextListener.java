/*
 * Moves a three-page tutorial on Tutarial_2 forward on each tap, with tutorial.step as the page
 * counter. Step 1 hides the first text and image and shows the second pair. Step 2 hides that pair
 * and shows the third text with two images, and step 3 finishes the activity. Every tap, the
 * finishing one included, ends with an 80 ms vibration.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TutorialNextListener implements View.OnClickListener {
    final Tutarial_2 tutorial;
    
    private final TextView textView1;
    
    private final ImageView imageView1;
    
    private final TextView textView2;
    
    private final ImageView imageView2;
    private final TextView textView3;
    
    private final ImageView imageView3;
    
    private final ImageView imageView4;
    
    TutorialNextListener(Tutarial_2 tutorial, TextView textView1,
            ImageView imageView1, TextView textView2, ImageView imageView2,
            TextView textView3, ImageView imageView3, ImageView imageView4) {
        this.tutorial = tutorial;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }
    
    @Override
    public final void onClick(View view) {
        // A step outside 1 to 3 matches no branch: no view changes, and the tap only vibrates.
        if (tutorial.step == 1) {
            // Invisible views keep their layout space.
            textView1.setVisibility(View.INVISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
            textView2.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            // Advancing step here makes the next tap take the following branch.
            tutorial.step = tutorial.step + 1;
        } else if (tutorial.step == 2) {
            textView2.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            textView3.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.VISIBLE);
            tutorial.step = tutorial.step + 1;
        } else if (tutorial.step == 3)
            tutorial.finish();
        ((Vibrator) tutorial.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(80L);
    }
}
