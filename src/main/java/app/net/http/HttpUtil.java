/*
 * Sends HTTP requests through HttpURLConnection and returns the status, body text or error message
 * in a small Response holder. fetch, request and dispatch each fix a method name and call
 * executeRequest on the caller's thread. requestAsync and dispatchAsync run the same work on a
 * fixed worker pool and report through a Callback. executeRequest opens the connection, writes an
 * optional body that may be gzip-compressed, reads the reply or error stream with readStream, and
 * releases every resource in closeQuietly.
 */
package app.net.http;

import app.util.HashUtil;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings("all")
public class HttpUtil {

    public static int threadCount = 8;// 线程数
    /**
     * The pool is created once during class initialisation with threadCount threads; assigning
     * threadCount later does not resize it.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(threadCount);

    static {
        // 预先调用一次解码器，结果不使用
        StringDecoder.decode(new byte[]{}, 36);
    }

    public interface Callback {
        void onSuccess(Response res);

        void onFailure(Response e);
    }

    /**
     * code stays 0 when an exception stops the request before a status is recorded, and error then
     * holds the exception message.
     */
    public static class Response {
        public String body;
        public String error;
        public int code;
    }

    /**
     * Sends a request with no headers, no body and no compression.
     */
    public static HttpUtil.Response fetch(String url) {
        return executeRequest(StringDecoder.decode(new byte[]{}, 186), url, null, null, false);
    }

    public static HttpUtil.Response request(String url, Map<String, String> header, String body,boolean isCompress) {
        return executeRequest(StringDecoder.decode(new byte[]{}, 189), url, header, body,isCompress);
    }

    public static HttpUtil.Response dispatch(String url, Map<String, String> header, String body,boolean isCompress) {
        return executeRequest(StringDecoder2.decode(new byte[]{}, 95), url, header, body,isCompress);
    }

    public static void requestAsync(String url, Map<String, String> header, String body,boolean isCompress, HttpUtil.Callback callback) {
        executeAsync(StringDecoder2.decode(new byte[]{}, 76), url, header, body,isCompress, callback);
    }

    public static void dispatchAsync(String url, Map<String, String> header, String body, boolean isCompress,HttpUtil.Callback callback) {
        executeAsync(StringDecoder2.decode(new byte[]{}, 235), url, header, body,isCompress, callback);
    }

    public static void executeAsync(final String method, final String url, final Map<String, String> header, final String body, final boolean isCompress,final HttpUtil.Callback callback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Response res = send(method, url, header, body,isCompress);
                // A code of 0 means an exception occurred, so only that case counts as failure. A
                // 404 whose error stream was read still goes to onSuccess with that body.
                if (res.code == 0) {
                    callback.onFailure(res);
                } else {
                    callback.onSuccess(res);
                }
            }
        };
        // The Future returned by submit is not checked here, so an exception thrown inside the
        // callback stays inside it.
        executor.submit(task);
    }

    public static HttpUtil.Response send(String method, String url, Map header, String body,boolean isCompress) {
        return executeRequest(method, url, header, body,isCompress);
    }

    public static HttpUtil.Response executeRequest(String method, String url, Map<String, String> header, String body,boolean isCompress) {
        HttpUtil.Response res = new HttpUtil.Response();

        HttpURLConnection connection = null;
        BufferedOutputStream bos = null;
        OutputStream os = null;
        InputStream in = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both the connect and read timeouts are 30 seconds. A timeout lands in the catch
            // below, which leaves code at 0 and records the message.
            connection.setConnectTimeout(1000 * 30);
            connection.setReadTimeout(1000 * 30);
            connection.setRequestMethod(method);
            // Output must be enabled before getOutputStream is called, and here that happens only
            // when the method equals one decoded constant.
            if (StringDecoder2.decode(new byte[]{}, 172).equals(method)) {
                connection.setDoOutput(true);
            }
            if (header != null) {
                for (Map.Entry entry : header.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            if (body != null) {
                if(isCompress){
                    body = HttpUtil.gzip(body);
                }
                // Fixed-length streaming declares the byte count up front, so the body is sent
                // without being buffered whole. The bytes written below must have exactly this
                // length.
                connection.setFixedLengthStreamingMode(body.getBytes(StringDecoder.decode(new byte[]{}, 215)).length);
                os = connection.getOutputStream();
                bos = new BufferedOutputStream(os);
                bos.write(body.getBytes(StringDecoder2.decode(new byte[]{}, 97)));
                bos.flush();
            }
            // Reading the status sends the request if it has not been sent yet and waits for the
            // reply headers.
            int statusCode = connection.getResponseCode();

            // For a 404, getInputStream throws FileNotFoundException, so the error stream supplies
            // the body instead. Other exceptions skip to the outer catch. If getErrorStream
            // returns null, readStream throws and that same catch records it.
            try {
                in = connection.getInputStream();
            } catch (FileNotFoundException e) {
                in = connection.getErrorStream(); // 获取错误时的流
            }

            byte[] data = readStream(in);
            // The stream is closed and nulled here so that closeQuietly does not close it a second
            // time.
            in.close();
            in = null;
            // body is reused to hold the decoded reply text.
            body = new String(data, StringDecoder.decode(new byte[]{}, 29));
            res.code = statusCode;
            res.body = body;
        } catch (Exception e) {
            res.error = e.getMessage();
        } finally {
            closeQuietly(bos, os, in, connection);
        }
        return res;
    }

    /**
     * Each resource is closed in its own try, so one failure is logged without stopping the rest.
     * Null arguments are skipped, which covers setup steps that never ran.
     */
    public static void closeQuietly(BufferedOutputStream bos, OutputStream os, InputStream in, HttpURLConnection connection) {
        if (bos != null) {
            try {
                bos.close();
            } catch (Exception e) {
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 172), e.getMessage());
            }
        }
        if (os != null) {
            try {
                os.close();
            } catch (Exception e) {
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 138), e.getMessage());
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                LogUtils.d(StringDecoder2.decode(new byte[]{}, 131), e.getMessage());
            }
        }
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                LogUtils.d(StringDecoder.decode(new byte[]{}, 226), e.getMessage());
            }
        }

    }

    public static byte[] readStream(InputStream in) throws IOException {
        // Copies the stream in 8 KB chunks until it ends. A 20,000-byte reply might arrive as
        // reads of 8192, 8192 and 3616 bytes, though any read may return less.
        byte[] buffer = new byte[0x2000];
        int read;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
        return out.toByteArray();
    }

    public static String gzip(String input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.getBytes().length);
        GZIPOutputStream gout = new GZIPOutputStream(out);
        gout.write(input.getBytes());
        // close finishes the gzip stream and writes its trailer, so it must come before
        // toByteArray or the data is incomplete.
        gout.close();
        byte[] compressedData = out.toByteArray();
        out.close();

        // The compressed bytes pass through HashUtil.encode, and the result becomes a String in
        // the default charset, which is then sent as the body.
        return new String(HashUtil.encode(compressedData));
    }

}
