/* Stand-in for RxDownload, which is not served: only the members this app calls. Downloads with OkHttp into the given folder and reports progress through an RxJava 1 Observable. */
package zlc.season.rxdownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * 文件下载。download 返回的 Observable 在订阅的线程上阻塞下载：先写到 “文件名.download”，
 * 完成后改名为目标文件；过程中发出进度，结束时 onCompleted，失败时按 maxRetryCount 重试后 onError。
 * 单连接下载，maxThread 只记录不分段。
 */
public class RxDownload {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int BUFFER = 8 * 1024;

    private int maxThread = 1;
    private int maxRetryCount;

    /** 每次返回一份新的配置。 */
    public static RxDownload getInstance() {
        return new RxDownload();
    }

    public RxDownload maxThread(int maxThread) {
        this.maxThread = maxThread;
        return this;
    }

    public RxDownload maxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        Observable<DownloadStatus> once = Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                Call call = CLIENT.newCall(new Request.Builder().url(url).build());
                subscriber.add(Subscriptions.create(call::cancel));
                try {
                    save(call, new File(savePath, saveName), subscriber);
                    if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
                } catch (IOException e) {
                    if (!subscriber.isUnsubscribed()) subscriber.onError(e);
                }
            }
        });
        return maxRetryCount > 0 ? once.retry(maxRetryCount) : once;
    }

    private static void save(Call call, File target, Subscriber<? super DownloadStatus> subscriber) throws IOException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body");
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) throw new IOException("cannot create " + dir);
            File temp = new File(target.getPath() + ".download");
            long total = body.contentLength();
            long done = 0;
            long lastPercent = -1;
            boolean finished = false;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[BUFFER];
                int n;
                subscriber.onNext(new DownloadStatus(0, total));
                while (!subscriber.isUnsubscribed() && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // 总数已知时每 1% 报一次，未知时每块报一次
                    long percent = total > 0 ? done * 100 / total : done;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        subscriber.onNext(new DownloadStatus(done, total));
                    }
                }
                finished = !subscriber.isUnsubscribed();
            } finally {
                // 取消或失败时不留半截文件
                if (!finished) temp.delete();
            }
            if (!finished) return;
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp);
        }
    }
}
