package app.concurrent

/** A plain worker thread for one task. */
class BackgroundThread(task: Runnable) : Thread(task)
