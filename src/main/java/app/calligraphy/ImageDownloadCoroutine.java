/*
 * Coroutine body that runs one image download on a DownloadManager and reports any exception to
 * the listener instead of letting it escape. create copies the four captured values into each new
 * instance, and invoke runs invokeSuspend once with Unit.
 */
package app.calligraphy;

import app.view.DownloadListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.galterel.shufa.data.LanrotiaImage;

public final class ImageDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadListener $callback;
    public final ImageInfo $info;
    public final DownloadManager $service;
    public final LanrotiaImage $task;

    public ImageDownloadCoroutine(DownloadManager downloadManager, LanrotiaImage lanrotiaImage, ImageInfo imageInfo, DownloadListener downloadListener, Continuation continuation) {
        super(2, continuation);
        this.$service = downloadManager;
        this.$task = lanrotiaImage;
        this.$info = imageInfo;
        this.$callback = downloadListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageDownloadCoroutine(this.$service, this.$task, this.$info, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DownloadListener downloadListener;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            // download is called without a continuation, so there is no suspension point and the
            // body finishes in one pass.
            this.$service.download(this.$task, this.$info, this.$callback);
        } catch (Exception e) {
            downloadListener = this.$callback;
            String message = e.getMessage();
            if (message == null) {
                // onError always gets a non-null string, even for exceptions created without a
                // message.
                message = "Unknown";
            }
            downloadListener.onError(message);
        }
        return Unit.INSTANCE;
    }
}
