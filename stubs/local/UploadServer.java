package local;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the analytics upload server that the SDK's event queue (RecordUploader) posts its batches to: a
 * local HTTP server that takes each gzipped batch, keeps its text and answers with the status it is set to.
 * A run points the queue at it through the upload address setting (the key-value store).
 */
public class UploadServer {

    public final HttpServer server;
    public final List<String> batches = new ArrayList<>();
    public volatile int status = 200;

    public UploadServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                body.transferTo(text);
                synchronized (batches) {
                    batches.add(text.toString("UTF-8"));
                }
            } catch (Exception e) {
                status = 400;
            }
            byte[] answer = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    public void stop() {
        server.stop(0);
    }
}
