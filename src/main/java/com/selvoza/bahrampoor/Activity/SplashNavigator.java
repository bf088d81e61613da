/*
 * Runnable that leaves the splash screen: it opens TextSetting when the show_start preference is
 * true or unset, and MainActivity otherwise.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.preference.PreferenceManager;

final class SplashNavigator implements Runnable {
    final SplashActivity splash;
    
    SplashNavigator(SplashActivity splash) {
        this.splash = splash;
    }
    
    @Override
    public final void run() {
        if (PreferenceManager.getDefaultSharedPreferences(
                splash.getApplicationContext()).getBoolean(
                "show_start", true))
            splash.startActivity(new Intent(splash, TextSetting.class));
        else
            splash.startActivity(new Intent(splash, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        splash.finish();
    }
}
