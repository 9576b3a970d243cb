package app.calligraphy;

import com.galterel.shufa.data.LanrotiaImage;

/**
 * Keeps the suspended state of fetchTask so the call can resume where it stopped.
 */
public final class ImageLoadContinuation extends w3.c_2 {
    public LanrotiaImage image;
    public int label;
    public Object result;
    public final DownloadManager manager;

    public ImageLoadContinuation(DownloadManager manager, u3.d_2 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so fetchTask goes on from the stored
        // label.
        this.label |= Integer.MIN_VALUE;
        return DownloadManager.fetchTask(this.manager, null, this);
    }
}
