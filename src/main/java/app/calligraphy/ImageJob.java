/*
 * Tracks one running image job: its coroutine Job, its start time, and a mutable TaskState that
 * begins as FirstDownloading.
 */
package app.calligraphy;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ImageJob {
    public final long startTime;
    /**
     * Mutable, yet part of equals and hashCode, so updating it changes the job's equality and hash
     * code.
     */
    public TaskState status;
    public final Job job;

    public ImageJob(Job job, long startTime) {
        TaskState startState = TaskState.FirstDownloading;
        this.job = job;
        this.startTime = startTime;
        this.status = startState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageJob)) {
            return false;
        }
        ImageJob imageJob = (ImageJob) obj;
        Job otherJob = imageJob.job;
        return Intrinsics.areEqual(this.job, otherJob) && this.startTime == imageJob.startTime && this.status == imageJob.status;
    }

    public final int hashCode() {
        // job is dereferenced without a null check, so a null job makes hashCode throw.
        int jobHash = this.job.hashCode() * 31;
        long startTime = this.startTime;
        // The fold goes job, then startTime, then status, and each step multiplies the running
        // value by 31.
        return this.status.hashCode() + ((jobHash + ((int) (startTime ^ (startTime >>> 32)))) * 31);
    }

    public final String toString() {
        Job job = this.job;
        long startTime = this.startTime;
        TaskState taskState = this.status;
        StringBuilder sb = new StringBuilder("ImageJob(job=");
        sb.append(job);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", status=");
        sb.append(taskState);
        sb.append(")");
        return sb.toString();
    }
}
