package app.calligraphy;

import android.content.Context;

import com.hzy.lib7z.Z7Extractor;
import com.galterel.shufa.App;

import app.context.AppContextProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles extraction of 7z resource archives and decoding of XOR-masked resource streams
 */
public abstract class ResourceExtractor {
    public static final File filesDir;
    public static final File dataDir;
    /**
     * Maps file name to MD5 from the last manifest read; nothing here ever removes entries.
     */
    public static final HashMap<String, String> md5ByFile;
    /**
     * 0 while extraction runs, 1 after verified success, -1 on failure; only extractArchive and
     * UnzipCallback set it.
     */
    public static final AtomicInteger unzipStatus;
    public static final Lazy lazyInstance$delegate;

    static {
        Context appContext = App.instance;
        filesDir = AppContextProvider.getContext().getFilesDir();
        dataDir = new File(filesDir, "data");
        md5ByFile = new HashMap<>();
        unzipStatus = new AtomicInteger(0);
        lazyInstance$delegate = AppLazyProvider.INSTANCE.getVERSION_STRING();
    }

    /**
     * Decrypts (XOR with 0x35) and writes data from source stream to file, closing both streams
     */
    public static void decryptCopy(File outputFile, InputStream source) throws IOException {
        try {
            FileOutputStream it = new FileOutputStream(outputFile);
            try {
                OutputStream fileOutputStream = it;
                byte[] buffer = new byte[4096];
                while (true) {
                    // Any return of 0 or less ends the loop, not only the -1 at end of stream.
                    int bytesRead = source.read(buffer);
                    if (bytesRead > 0) {
                        int i = 0;
                        while (i < bytesRead) {
                            // XOR with 0x35 undoes itself, so applying it twice restores the
                            // input; 0x41 becomes 0x74.
                            buffer[i] = (byte) (buffer[i] ^ 0x35);
                            ++i;
                        }
                        fileOutputStream.write(buffer, 0, bytesRead);
                        continue;
                    }
                    break;
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable throwable2) {
                    // On failure the output stream is passed to CloseableKt.closeFinally with the error before
                    // rethrowing; source is handled the same way in the outer handler.
                    CloseableKt.closeFinally(it, throwable);
                    throw throwable2;
                }
            }
            CloseableKt.closeFinally(it, null);
        } catch (Throwable throwable) {
            CloseableKt.closeFinally(source, throwable);
            throw throwable;
        }
        CloseableKt.closeFinally(source, null);
    }

    /**
     * Extracts an archive to a directory and monitors progress
     *
     * @param destDir Destination directory
     * @param zipFile Archive file to extract
     * @param updateProgress Callback for progress updates
     * @return true if extraction succeeded, false otherwise
     */
    public static final boolean extractArchive(File destDir, File zipFile, Function1<? super Integer, Unit> updateProgress) throws InterruptedException {
        // Reset so the loop below waits for this run's callback instead of a previous result.
        unzipStatus.set(0);

        // Entries are visited bottom-up, so children go before their parent directories; failed
        // deletions do not stop extraction.
        if (destDir.isDirectory() && destDir.exists()) {
            FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
            Iterator it = FilesKt.walk(destDir, direction).iterator();
            // delete bottom-up; the overall result is not used
            boolean deletedAll = true;
            while (it.hasNext()) {
                File file = (File) it.next();
                File f = file;
                if ((f.delete() || !f.exists()) && deletedAll) {
                } else {
                    deletedAll = false;
                }
            }
        }

        if (!destDir.exists()) {
            // mkdir, not mkdirs, so the parent of destDir must already exist.
            destDir.mkdir();
        } else if (destDir.isFile()) {
            destDir.delete();
            destDir.mkdir();
        }

        // UnzipCallback sets unzipStatus; this thread polls it every 50 ms.
        Z7Extractor.extractFile(zipFile.getAbsolutePath(), destDir.getAbsolutePath(), new UnzipCallback(destDir, zipFile));
        int progress = 10;
        while (unzipStatus.get() == 0) {
            Thread.sleep(50L);
            // Progress has no upper bound: it is 15 after the first poll and 210 after 2 s.
            progress += 5;
            updateProgress.invoke(progress);
        }
        return unzipStatus.get() == 1;
    }
    // The names SplashLoadCoroutine, WorkRepository and ChineseDatabaseFactory use for these
    public static final File directory = dataDir;
    public static final File resourceName = dataDir;
    public static final Lazy<String> resourceHash = lazyInstance$delegate;

    public static File getExtractDir() {
        return filesDir;
    }

    public static void extractCommonsCompressImpl(File outputFile, InputStream source) throws IOException {
        decryptCopy(outputFile, source);
    }

    public static boolean verify(File destDir, File zipFile, Function1<? super Integer, Unit> updateProgress)
            throws InterruptedException {
        return extractArchive(destDir, zipFile, updateProgress);
    }
}
