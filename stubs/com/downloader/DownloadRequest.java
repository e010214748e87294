// Replacement for PRDownloader (not served here): one download of a URL into dirPath/fileName.
package com.downloader;

import android.os.Handler;
import android.os.Looper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();
    private final DownloadRequestBuilder builder;
    private OnProgressListener progressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            File target = new File(builder.dirPath, builder.fileName);
            File partial = new File(builder.dirPath, builder.fileName + ".temp");
            try {
                URLConnection connection = new URL(builder.url).openConnection();
                connection.setConnectTimeout(PRDownloader.config.connectTimeout);
                connection.setReadTimeout(PRDownloader.config.readTimeout);
                connection.setRequestProperty("User-Agent", PRDownloader.config.userAgent);
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code >= 400) {
                        String message = ((HttpURLConnection) connection).getResponseMessage();
                        main.post(() -> listener.onError(new Error(true, code + " " + message, null)));
                        return;
                    }
                }
                long total = connection.getContentLengthLong();
                new File(builder.dirPath).mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null) {
                            Progress progress = new Progress(done, total);
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                if (!partial.renameTo(target)) throw new java.io.IOException("Cannot write " + target);
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                partial.delete();
                main.post(() -> listener.onError(new Error(false, null, e)));
            }
        }, "PRDownloader");
        worker.start();
        // The id counts up on every call, unlike PRDownloader, which derives it from URL, folder
        // and file name.
        return ids.incrementAndGet();
    }
}
