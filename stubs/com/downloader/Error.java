// Replacement for PRDownloader (not served here): why a download failed.
package com.downloader;

/**
 * connectionError is always the opposite of serverError here; PRDownloader sets each flag on its
 * own.
 */
public final class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String serverErrorMessage;
    private final Throwable connectionException;

    Error(boolean serverError, String serverErrorMessage, Throwable connectionException) {
        this.serverError = serverError;
        this.connectionError = !serverError;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
