package app.calligraphy;

import app.view.DownloadListener;

import com.galterel.shufa.data.LanrotiaImage;

/**
 * Coroutine body that runs one download and reports any error to the listener.
 */
public final class ImageDownloadCoroutine extends w3.h_2 implements d4.e_2 {
    public final DownloadListener $callback;
    public final ImageInfo $info;
    public final DownloadManager $service;
    public final LanrotiaImage $task;

    public ImageDownloadCoroutine(DownloadManager downloadManager, LanrotiaImage lanrotiaImage, ImageInfo imageInfo, DownloadListener downloadListener, u3.d_2 continuation) {
        super(2, continuation);
        this.$service = downloadManager;
        this.$task = lanrotiaImage;
        this.$info = imageInfo;
        this.$callback = downloadListener;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new ImageDownloadCoroutine(this.$service, this.$task, this.$info, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDownloadCoroutine) create((n4.b0_2) obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DownloadListener downloadListener;
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result.
        x0.a.I(obj);
        try {
            DownloadManager.download(this.$service, this.$task, this.$info, this.$callback);
        } catch (Exception e) {
            downloadListener = this.$callback;
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown";
            }
            downloadListener.onError(message);
        }
        return p3.p_2.a;
    }
}
