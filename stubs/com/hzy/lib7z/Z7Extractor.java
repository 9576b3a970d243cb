/*
 * Stand-in for com.hzy.lib7z's Z7Extractor (native 7z code for Android, served by no registry): the
 * one call ResourceExtractor makes, handed on to Apache commons-compress.
 */
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Z7Extractor {
    /** Unpacks the 7z archive at filePath into outPath; 0 on success, else the error is reported to the callback. */
    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        callback.onStart();
        File out = new File(outPath);
        try (SevenZFile archive = SevenZFile.builder().setFile(filePath).get()) {
            int count = 0;
            for (SevenZArchiveEntry ignored : archive.getEntries()) {
                count++;
            }
            callback.onGetFileNum(count);
            String root = out.getCanonicalPath() + File.separator;
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(out, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = archive.getInputStream(entry)) {
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (Exception e) {
            callback.onError(1, String.valueOf(e.getMessage()));
            return 1;
        }
        callback.onSucceed();
        return 0;
    }
}
