package vision

import org.opencv.android.LoaderCallbackInterface

/**
 * Told by MainActivity's start-up whether OpenCV was loaded.
 */
object OpenCvSetup {
    val loaderCallback = object : LoaderCallbackInterface {
        override fun onManagerConnected(status: Int) {
            if (status == LoaderCallbackInterface.SUCCESS) {
                println("OpenCV loaded successfully")
            } else {
                println("OpenCV initialization failed: $status")
            }
        }
    }
}
