/*
 * Uncaught-exception handler that starts a CrashReportTask (given the throwable and 1) on a
 * BackgroundThread and sleeps for one second. It then passes the same thread and throwable to
 * previousHandler. When previousHandler is null, the chain ends here.
 */
package app.ui;

import app.concurrent.BackgroundThread;
import app.report.CrashReportTask;

public final class CrashHandler
    implements Thread.UncaughtExceptionHandler {
    public static Thread.UncaughtExceptionHandler previousHandler;
    public static final CrashHandler INSTANCE = new CrashHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // handle the crash on a separate thread and give it a second before passing it on
        CrashReportTask task = new CrashReportTask(th, 1);
        new BackgroundThread(task).start();
        try {
            Thread.sleep(1000L);
        } catch (Exception e) {
            e.printStackTrace();

        }
        Thread.UncaughtExceptionHandler prevHandler = previousHandler;
        if (prevHandler != null) {
            prevHandler.uncaughtException(thread, th);
        }
    }
}
