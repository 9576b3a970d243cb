/*
 * Tracks one view's attach state together with the request handle and job tied to it. Attaching
 * sets the restart flag and re-enqueues the delegate's initial request through its image loader.
 * Detaching cancels the delegate's job and unregisters the target and delegate from the lifecycle.
 * restartJob and obtainRequest share the request, job and restart fields under the object's lock,
 * and a pending handle is handed out again only once after an attach.
 */
package app.request;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import coil.RealImageLoader;
import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Keeps the request delegate of a view in step with the view's attach state.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public ViewAttachListener(View view) {

    }

    /**
     * Never assigned in this class; while it is null, attach and detach events do nothing.
     */
    public ViewTargetRequestDelegate delegate;
    /**
     * Pending handle: restartJob clears it and obtainRequest replaces it.
     */
    public RequestHandle request;
    public Job job;
    /**
     * Set on attach and consumed by the next main-thread obtainRequest that finds a pending
     * handle.
     */
    public boolean restart;

    /**
     * Cancels the running job, launches a new one and drops the current request.
     */
    public final synchronized void restartJob() {
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Runs the new coroutine on the main dispatcher's immediate variant, so it can start
        // inline when already on the main thread.
        job = BuildersKt.launch$default(scope, Dispatchers.getMain().getImmediate(), null, new RestartCoroutine(this, null), 2, null);
        request = null;
    }

    /**
     * Consumes the pending request.
     */
    public final synchronized RequestHandle obtainRequest() {
        RequestHandle result = request;
        if (result != null
                && kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())
                && restart) {
            // Hand out the pending request once after re-attaching on the main thread.
            restart = false;
            return result;
        }

        // Otherwise the running job is cancelled and a fresh handle becomes the pending one, so
        // two calls off the main thread return two different handles.
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        job = null;
        result = new RequestHandle();
        request = result;
        return result;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate == null) {
            return;
        }

        restart = true;
        ((RealImageLoader) delegate.imageLoader).enqueue(delegate.initialRequest);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            // Cancel the job immediately.
            delegate.job.cancel(null);

            // The target is removed only when it is itself a lifecycle observer; the delegate is
            // always removed.
            GenericViewTarget target = delegate.target;
            if (target instanceof LifecycleObserver) {
                delegate.lifecycle.removeObserver((LifecycleObserver) target);
            }
            delegate.lifecycle.removeObserver(delegate);
        }
    }
}
