/*
 * Receives the 7z library's extraction events and reports the outcome through the shared
 * ResourceExtractor.unzipStatus. An error sets it to -1. On success it reads manifest.json from
 * destDir and checks that every listed file exists, storing each file's md5 in
 * ResourceExtractor.md5ByFile, then sets 1 or -1. ResourceExtractor.extractArchive resets the
 * status to 0 and polls until it changes, so one of these two callbacks has to set a nonzero value
 * or that loop keeps sleeping.
 */
package app.calligraphy;

import android.util.Log;

import com.hzy.lib7z.IExtractCallback;
import com.galterel.shufa.util.ManifestItem;

import kotlin.io.TextStreamsKt;

import path.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * IExtractCallback implementation for handling archive extraction progress and completion
 */
public final class UnzipCallback implements IExtractCallback {
    public final File destDir;
    public final File zipFile;


    @Override
    public final void onStart() {
    }

    @Override
    public final void onGetFileNum(int fileCount) {
    }

    @Override
    public final void onProgress(String fileName, long progress) {
    }

    @Override
    public final void onError(int errorType, String message) {
        Log.e("Unzip", "unzip failed " + message + " " + errorType);
        // Setting -1 ends the polling loop in extractArchive, which then returns false.
        ResourceExtractor.unzipStatus.set(-1);
    }

    /**
     * Called when extraction is complete - verifies against manifest and sets status
     */
    @Override
    public final void onSucceed() {
        File appFilesDir = ResourceExtractor.filesDir;
        File manifestFile = new File(destDir, "manifest.json");
        File file = manifestFile;

        boolean verified;
        if (file.exists()) {
            String json;
            if (file.exists()) {
                try {
                    // The whole manifest is read as UTF-8 text. A read failure is logged, and json
                    // falls back to an empty string.
                    json = TextStreamsKt.readText(new InputStreamReader(new FileInputStream(manifestFile), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    System.out.println((Object) ("null " + file.getName()));
                    e.printStackTrace();
                    json = "";
                }
            } else {
                json = "";
            }
            ArrayList manifest = new ArrayList<>();
            try {
                Iterator iterator = JsonParser.parseArray(json).iterator();
                while (iterator.hasNext()) {
                    // Each array element is turned back into JSON text with toString and parsed
                    // again as a ManifestItem.
                    manifest.add((ManifestItem) JsonParser.parseObject(ManifestItem.class, iterator.next().toString()));
                }
            } catch (Exception e) {
                // a malformed manifest keeps whatever items were parsed so far
            }
            // an empty manifest counts as a failed extraction
            verified = false;
            if (!manifest.isEmpty()) {
                verified = true;
                for (Iterator iterator = manifest.iterator(); iterator.hasNext(); ) {
                    ManifestItem item = (ManifestItem) iterator.next();
                    // Paths in the manifest are resolved against destDir. The first missing file
                    // stops the check, but md5 entries already stored for earlier items stay in
                    // md5ByFile.
                    if (!new File(destDir, item.getFile()).exists()) {
                        System.out.println((Object) (item.getFile() + " not exist"));
                        verified = false;
                        break;
                    }
                    ResourceExtractor.md5ByFile.put(item.getFile(), item.getMd5());
                }
            }
        } else {
            verified = false;
        }

        // The archive is deleted only after verification passes, so a failed run keeps zipFile on
        // disk.
        if (verified) {
            zipFile.delete();
            ResourceExtractor.unzipStatus.set(1);
            return;
        }
        ResourceExtractor.unzipStatus.set(-1);
    }

    public UnzipCallback(File destDir, File zipFile) {
        this.destDir = destDir;
        this.zipFile = zipFile;
    }
}
