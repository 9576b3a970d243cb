/*
 * Stand-in for org.opencv.android.LoaderCallbackInterface of OpenCV's Android SDK (not in
 * org.openpnp:opencv): the callback told how loading OpenCV ended.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
