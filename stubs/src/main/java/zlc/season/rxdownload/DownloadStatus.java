/* Stand-in for RxDownload's DownloadStatus, which is not served: only the members this app calls. */
package zlc.season.rxdownload;

import java.util.Locale;

/**
 * 下载进度：已下载字节数和总字节数（总数未知时为 -1）。
 */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** 例如 "1.25 MB/3.50 MB"；总数未知时只给已下载量。 */
    public String getFormatStatusString() {
        return totalSize < 0 ? format(downloadSize) : format(downloadSize) + "/" + format(totalSize);
    }

    private static String format(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
