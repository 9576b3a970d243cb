package i5;

import java.util.concurrent.locks.ReentrantLock;

import okio.AsyncTimeout;

/**
 * Runs as a daemon, so it never keeps the process alive.
 */
public final class b extends Thread {
    public b() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (true) {
            while (true) {
                ReentrantLock reentrantLock = AsyncTimeout.lock;
                // An interrupt while waiting is swallowed, and the loop starts over.
                try {
                    reentrantLock = AsyncTimeout.lock;
                    // The queue is examined only while holding AsyncTimeout.lock.
                    reentrantLock.lock();
                    AsyncTimeout timeout;
                    try {
                        timeout = AsyncTimeout.Companion.awaitTimeout();
                        // The thread ends when the queue has stayed empty.
                        if (timeout == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                    // The found timeout is handled after the lock is released, so timedOut runs
                    // without AsyncTimeout.lock held.
                    if (timeout != null) {
                        timeout.timedOut();
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
