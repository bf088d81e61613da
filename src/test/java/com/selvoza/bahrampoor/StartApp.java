/*
 * Starts StubServer serving stubs/data, then resolves the manifest's launch intent and builds that
 * activity with Robolectric. Five seconds of virtual time pass so the splash records its next
 * intent, and that activity is built by hand from the intent. The screen's visible texts are then
 * walked and printed, and its decor view is drawn into a bitmap. NATIVE graphics mode makes that
 * drawing produce real pixels for the PNG, and the finally block stops the server even if any step
 * throws.
 */
package com.selvoza.bahrampoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The start (not a test of its own): launches the manifest's launcher activity as Android does,
 * with the stub server up, lets the splash's 5 s pass, prints the texts of the screen reached and
 * saves it to target/start-screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 80 is below 1024, which some systems reserve for privileged processes, so binding
        // can fail there.
        HttpServer server = StubServer.start(80, new File("stubs/data"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity as a home screen
            // would. It gives null when there is none, which would make open throw.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = open(launch);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // If the splash started nothing within the 5 s, the recorded intent is null and open
            // throws NullPointerException.
            Activity screen = open(shadowOf(splash).getNextStartedActivity());
            // An idle with no time runs tasks posted during setup before the view tree is read.
            ShadowLooper.idleMainLooper();
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            // Uses the laid-out decor size. A zero width or height makes createBitmap throw
            // IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            server.stop(0);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the component class by name and builds it with the same intent, so the activity
        // sees its extras. setup takes it through create, start, resume and visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Depth-first walk. isShown skips views under hidden ancestors, and buttons and edit texts
        // are TextViews, so their labels print too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
