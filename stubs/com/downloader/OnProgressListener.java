// Replacement for PRDownloader (not served here): the progress of a download.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
