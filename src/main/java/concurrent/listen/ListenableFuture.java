/*
 * A Future that also accepts callbacks to run on a chosen executor.
 */
package concurrent.listen;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<T> extends Future<T> {
    void addListener(Runnable runnable, Executor executor);
}
