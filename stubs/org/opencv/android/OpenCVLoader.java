/*
 * Stand-in for org.opencv.android.OpenCVLoader of OpenCV's Android SDK, which is served only with
 * Android's native library. Here the OpenCV Java API comes from org.openpnp:opencv, whose loader
 * unpacks and loads the native library for this machine (Linux x86_64 or ARMv8).
 */
package org.opencv.android;

import nu.pattern.OpenCV;

public class OpenCVLoader {
    /**
     * Loads the bundled native library; false when this machine has none.
     */
    public static boolean initDebug() {
        try {
            OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
