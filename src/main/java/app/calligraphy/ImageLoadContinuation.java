/*
 * Saved state for resuming DownloadManager.fetchTask. On resume it stores the result, sets the top
 * bit of label and calls fetchTask again with a null argument and itself, so fetchTask reads its
 * progress from this object.
 */
package app.calligraphy;

import com.galterel.shufa.data.LanrotiaImage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoadContinuation extends ContinuationImpl {
    public LanrotiaImage image;
    public int label;
    public Object result;
    public final DownloadManager manager;

    public ImageLoadContinuation(DownloadManager manager, Continuation continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchTask(null, this);
    }
}
