/*
 * Runs HTTP requests on a pool of four daemon threads and hands every outcome back on the main
 * looper. post sends a form-encoded body and splits the answer into success (status 200) or fail
 * (any other status, or -1 with the exception message when the request throws). download reads a
 * whole body into memory and reports progress chunk by chunk. Both read through readAll and post
 * results with a main-looper Handler from main(), so callbacks may touch views directly.
 */
package com.belmeno.cloud.chaoyinjia.pub.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求：请求在后台线程执行，结果回到主线程交给回调。
 * HTTP 200 的应答正文交给 success；其他状态码连同正文交给 fail；连接失败时 fail 的错误码为 -1，内容为异常信息。
 */
public class KiraHttp {
    /**
     * Milliseconds: 10 s to connect, and 20 s to wait for data on a read.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 20000;

    /**
     * At most four requests run at once and later ones queue; daemon threads keep the pool from
     * holding the process open.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "KiraHttp");
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface HttpCallback {
        void success(int what, String result);

        /**
         * error is the HTTP status, or -1 when the request threw; result is the answer body or the
         * exception message.
         */
        void fail(int what, int error, String result);
    }

    public interface DownloadCallback {
        void doanloadSuccess(byte[] bytes);

        void doanloadFail(int what, String msg);

        void onLoading(long current, long total, boolean isDone);
    }

    /**
     * 以 application/x-www-form-urlencoded（UTF-8）提交参数，值为 null 的参数不发送
     */
    public static void post(final int what, final String url, final Map<String, String> params, final HttpCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // Encoding happens inside the try, so a null params map or an encoding failure
                    // ends as fail with -1 rather than escaping the worker thread.
                    byte[] body = encode(params).getBytes("UTF-8");
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // Fixed-length mode sends the body with a Content-Length instead of buffering
                    // or chunking it.
                    conn.setFixedLengthStreamingMode(body.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                    final int status = conn.getResponseCode();
                    // Statuses from 400 up come on the error stream, which may be null; the text
                    // is then empty, so a bare 500 gives fail(what, 500, "").
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    final String text = in == null ? "" : new String(readAll(in, -1, null), "UTF-8");
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            // Only 200 counts as success; a 201 or 204 goes to fail with its
                            // status.
                            if (status == HttpURLConnection.HTTP_OK) {
                                callback.success(what, text);
                            } else {
                                callback.fail(what, status, text);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.fail(what, -1, String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 下载 url 的内容（如图片）；进度与结果都在主线程回调
     */
    public static void download(Context context, final String url, final DownloadCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT);
                    conn.setReadTimeout(READ_TIMEOUT);
                    // download issues a plain GET. Any status but 200 is reported both as the code
                    // and in the message, so a 404 gives doanloadFail(404, "HTTP 404").
                    final int status = conn.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        main().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.doanloadFail(status, "HTTP " + status);
                            }
                        });
                        return;
                    }
                    // getContentLength is -1 when the server sends no length, and progress reports
                    // then carry a total of -1.
                    final byte[] bytes = readAll(conn.getInputStream(), conn.getContentLength(), callback);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            // This is posted after every progress report from readAll on the same
                            // looper, so the isDone report arrives last, just before
                            // doanloadSuccess.
                            callback.onLoading(bytes.length, bytes.length, true);
                            callback.doanloadSuccess(bytes);
                        }
                    });
                } catch (final Exception e) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.doanloadFail(-1, String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static Handler main() {
        // A new Handler is made per call, but all of them post to the one main looper queue, so
        // tasks run in the order they were posted.
        return new Handler(Looper.getMainLooper());
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are skipped, so {a=1, b=null, c=x y} encodes as a=1&c=x+y, in the map's
            // iteration order.
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * 读完整个流；传入下载回调时，每读一块就在主线程报告一次进度（总长未知时为 -1）
     */
    private static byte[] readAll(InputStream in, final long total, final DownloadCallback callback) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            // Reads in 8 KB chunks, each posting one progress report with the running byte count.
            // A 20000-byte body read in full chunks reports 8192, 16384 and 20000.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (callback != null) {
                    final long current = out.size();
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoading(current, total, false);
                        }
                    });
                }
            }
        } finally {
            // The stream is closed even when a read throws; the exception still reaches the
            // caller's catch.
            in.close();
        }
        return out.toByteArray();
    }
}
