/*
 * Callback contract for reporting how far a transfer has progressed.
 */
package com.valbevik.xdy.agency.http.file;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
