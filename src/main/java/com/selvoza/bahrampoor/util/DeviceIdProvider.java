package com.selvoza.bahrampoor.util;

import android.os.Build;

/**
 * Names this device from its build properties; stored with each new slide.
 */
public final class DeviceIdProvider {

    public final String getDeviceId() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.SERIAL;
    }
}
