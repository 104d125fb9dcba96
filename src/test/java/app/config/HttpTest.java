/*
 * Exercises the app's HTTP clients end to end against a JDK HttpServer bound to a free loopback
 * port. The server answers every request with status 200 and a body made of the method, path and
 * request body joined by spaces. startServer builds a fresh server for each test and stopServer
 * stops it, so url holds only between the two. The tests cover synchronous GET and POST through
 * HttpClientManager and HttpClient, a string fetch through ApiClient, an asynchronous GET whose
 * callback arrives on the main looper, and a refused connection reported through the failure
 * callback.
 */
package app.config;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.http.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HTTP clients through the obfuscated OkHttp layer, against a local server that echoes the request. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    HttpServer server;
    String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose any free port, so runs cannot clash on a fixed one; the chosen
        // port is read back once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The echo lets each assertion show what reached the server, for example a GET with no
            // body gives "GET /api " with a trailing space.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(body)).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostReachTheServer() {
        HttpResponse get = HttpClientManager.getInstance().getSync(url);
        assertEquals(200, get.getStatusCode());
        assertEquals("GET /api ", get.getContentType());
        HttpResponse post = HttpClientManager.getInstance().postJson(url, "{\"a\":1}");
        assertEquals("POST /api {\"a\":1}", post.getContentType());
        // postForm sends the single pair as k=v, which the server echoes after the method and
        // path.
        assertEquals("POST /api k=v", new HttpClient().postForm(url, java.util.Collections.singletonMap("k", "v")).getContentType());
        assertEquals("GET /api ", new ApiClient().fetchString(url));
    }

    @Test
    public void asyncGetAnswersOnTheMainThread() throws Exception {
        final HttpResponse[] result = new HttpResponse[1];
        final boolean[] onMain = new boolean[1];
        new HttpClient().getAsync(url, response -> {
            result[0] = response;
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
        });
        // Polls up to 100 times at 20 ms, about 2 s in all, and idles the main looper each time so
        // that a callback posted there runs while the test thread waits.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        assertEquals("GET /api ", result[0].getContentType());
        assertTrue(onMain[0]);
    }

    @Test
    public void unreachableAddressReturnsThroughTheFailureCallback() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final HttpResponse[] result = new HttpResponse[1];
        // Nothing normally listens on loopback port 1, so the connection fails; the latch waits up
        // to 10 s for the callback from whichever thread delivers it.
        HttpClientManager.getInstance().getAsyncWithParams("http://127.0.0.1:1/config", null, response -> {
            result[0] = response;
            done.countDown();
        }, "config");
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(HttpClientManager.failureStatusCode, result[0].getStatusCode());
    }
}
