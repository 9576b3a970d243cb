package i5;

import java.util.concurrent.locks.ReentrantLock;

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
                ReentrantLock reentrantLock = e_2.h;
                // An interrupt while waiting is swallowed, and the loop starts over.
                try {
                    reentrantLock = e_2.h;
                    // The queue is examined only while holding e_2.h.
                    reentrantLock.lock();
                    e_2 timeout;
                    try {
                        timeout = d5.v_2.g();
                        // The thread ends when the queue has stayed empty.
                        if (timeout == e_2.l) {
                            e_2.l = null;
                            return;
                        }
                    } finally {
                        reentrantLock.unlock();
                    }
                    // The found timeout is handled after the lock is released, so k runs without
                    // e_2.h held.
                    if (timeout != null) {
                        timeout.k();
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
