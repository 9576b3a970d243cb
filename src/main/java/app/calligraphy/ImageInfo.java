/*
 * Value holder for an image's byte size and content MD5, compared by both fields.
 */
package app.calligraphy;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public final String contentMd5;
    public final long size;

    public ImageInfo(long size, String contentMd5) {
        this.size = size;
        this.contentMd5 = contentMd5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (this.size != imageInfo.size) {
            return false;
        }
        // Null-safe, so two null digests are equal.
        return Intrinsics.areEqual(this.contentMd5, imageInfo.contentMd5);
    }

    public final int hashCode() {
        long size = this.size;
        // Folds the long the same way as Long.hashCode, then combines it with the digest's hash.
        // For example, size 5 with a null digest gives 5 × 31 = 155.
        int sizeHash = (int) (size ^ (size >>> 32));
        String md5 = this.contentMd5;
        return (sizeHash * 31) + (md5 == null ? 0 : md5.hashCode());
    }

    public final String toString() {
        return new StringBuilder("ImageInfo(size=").append(this.size).append(", contentMd5=").append(this.contentMd5).append(')').toString();
    }
}
