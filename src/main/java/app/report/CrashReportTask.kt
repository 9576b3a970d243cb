package app.report

import app.account.HistoryDao

/** Records an uncaught exception in the search-history queue (sent to the server at the next start). */
class CrashReportTask(private val th: Throwable, private val kind: Int) : Runnable {
    override fun run() {
        HistoryDao.INSTANCE.recordCrash("UncaughtException", th)
    }
}
