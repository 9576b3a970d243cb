/*
 * Cache housekeeping that measures and deletes files under cache directories whose list is loaded
 * lazily from a shared table. getCacheSizeText walks each listed directory through getFolderSize
 * and turns the byte total into a short size label. deleteRecursively removes a tree depth first.
 */
package app.calligraphy;

import app.dashboard.CharTables;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public abstract class CacheUtil {
    public static final Lazy cacheDirs = LazyKt.lazy(CharTables.cacheDirs);

    /** The cache directories, for the callers that read them through a getter. */
    @SuppressWarnings("unchecked")
    public static Lazy<List<File>> getCacheDirs() {
        return (Lazy<List<File>>) cacheDirs;
    }

    /**
     * Deletes the children before the directory itself and stops at the first child that fails,
     * leaving the rest in place. A null file counts as success.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return true;
            }
            for (File child : children) {
                boolean deleted;
                if (child.isFile()) {
                    deleted = child.delete();
                } else if (child.isDirectory()) {
                    deleted = deleteRecursively(child);
                } else {
                    // An entry that is neither a plain file nor a directory counts as a failure.
                    deleted = false;
                }
                if (!deleted) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Sums file lengths below a directory recursively. A plain file or an unlistable directory
     * yields 0, and an exception returns the partial sum so far.
     */
    public static long getFolderSize(File file) {
        long length = 0;
        try {
            File[] children = file.listFiles();
            if (children == null) {
                return 0L;
            }
            int count = children.length;
            for (int index = 0; index < count; index++) {
                if (children[index].isDirectory()) {
                    File child = children[index];
                    length += getFolderSize(child);
                } else {
                    length += children[index].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    public static String getCacheSizeText() {
        Iterator it = ((List) cacheDirs.getValue()).iterator();
        long totalBytes = 0;
        while (it.hasNext()) {
            totalBytes += getFolderSize((File) it.next());
        }
        String message = "cacheSize==" + totalBytes;
        System.out.println((Object) message);
        // Integer division, so anything under 1024 bytes gives kilobytes 0 and the label 0KB. For
        // 1,600,000 bytes, kilobytes is 1562 and mb is 1.525..., giving 1.5MB.
        long kilobytes = totalBytes / 1024;
        double kb = kilobytes;
        if (kb < 1.0) {
            return kilobytes + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1.0) {
            // Rounding mode 4 is half up. kb always holds a whole number, so this label ends in
            // .0, as in 4.0KB for 5000 bytes.
            return new BigDecimal(String.valueOf(kb)).setScale(1, 4).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1.0) {
            return new BigDecimal(String.valueOf(mb)).setScale(1, 4).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1.0) {
            return new BigDecimal(String.valueOf(gb)).setScale(2, 4).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, 4).toPlainString() + "TB";
    }
}
