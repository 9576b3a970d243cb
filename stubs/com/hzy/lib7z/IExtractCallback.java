/*
 * Stand-in for com.hzy.lib7z (a 7z library for Android's native code, served by no registry): the
 * callback of an extraction, as UnzipCallback implements it.
 */
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
