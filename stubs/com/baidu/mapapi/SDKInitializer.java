/* Stand-in for the Baidu Map SDK's SDKInitializer (not served). It keeps the application context,
 * through which the other stand-ins reach the device (PoiSearch asks the location stand-in for the last fix). */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The application context given to initialize() (stand-in only). */
    public static Context getContext() {
        return context;
    }
}
