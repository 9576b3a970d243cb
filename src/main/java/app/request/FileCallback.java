package app.request;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * An image request's listener in the form the app's listeners write it: onStart, onCancel,
 * onRetry (the request failed) and onSuccess with the result.
 */
public interface FileCallback extends ImageRequest.Listener {
    void onStart();

    void onCancel();

    void onRetry();

    void onSuccess(SuccessResult result);

    @Override
    default void onStart(ImageRequest request) {
        onStart();
    }

    @Override
    default void onCancel(ImageRequest request) {
        onCancel();
    }

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        onRetry();
    }

    @Override
    default void onSuccess(ImageRequest request, SuccessResult result) {
        onSuccess(result);
    }
}
