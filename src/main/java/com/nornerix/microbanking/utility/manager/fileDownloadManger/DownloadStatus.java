/*
 * Immutable: both fields are final and set only in the constructor, so one instance reports
 * exactly one outcome. Check getStatus before treating getMessage as a path.
 */
package com.nornerix.microbanking.utility.manager.fileDownloadManger;

/**
 * The outcome of a download: on success the message is the saved file's path.
 */
public class DownloadStatus {

    private final String message;
    private final boolean status;

    public DownloadStatus(String message, boolean status) {
        this.message = message;
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }
}
