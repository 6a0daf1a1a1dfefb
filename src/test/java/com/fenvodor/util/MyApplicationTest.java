/*
 * Tests parts of MyApplication: NetworkCall and imageUploadNetworkCall against a local HttpServer,
 * and the sockets made by SSLSocketFactoryExtended. The shared callback puts a success into
 * mReply[0] and a failure into mReply[1]. waitFor runs the paused main looper and sleeps until the
 * chosen slot is filled, so results posted to the main thread get delivered. The server records
 * each request's method and raw query, which shows parameters sent in the query string along with
 * common ones the caller never passed.
 */
package com.fenvodor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * In PAUSED mode, main-thread work runs only when the test idles the looper, which is why waitFor
 * calls idle().
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyApplicationTest {

    /**
     * Slot 0 holds the latest Success result and slot 1 the latest Failure; null means that
     * callback hasn't run yet.
     */
    private final String[] mReply = new String[2];

    private final VolleyCallback mCallback = new VolleyCallback() {
        @Override
        public void Success(String result) {
            mReply[0] = result;
        }

        @Override
        public void Failure(String result) {
            mReply[1] = result;
        }
    };

    @Test
    public void networkCallPostsWithCommonParametersAndReportsFailure() throws Exception {
        final String[] query = new String[2];
        // Port 0 takes any free port, and the URL below reads the real port back from the started
        // server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the method and query of every request and answers 200 with a fixed JSON body,
        // which is the exact text Success is expected to receive.
        server.createContext("/", exchange -> {
            query[0] = exchange.getRequestMethod();
            query[1] = exchange.getRequestURI().getRawQuery();
            byte[] body = "{\"status\":\"true\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php?c=test";
        // Saved before the call, so id_currency=2 in the query shows the value is read from
        // SharedPreference.
        SharedPreference.getInstance().save("id_currency", "2");
        Map<String, String> params = new HashMap<>();
        params.put("action", "ping");
        params.put("note", "Tom & Jerry = 2");
        MyApplication.NetworkCall(url, params, mCallback);
        // Waits on slot 0, the Success result.
        waitFor(0);
        assertEquals("{\"status\":\"true\"}", mReply[0]);
        assertEquals("POST", query[0]);
        assertTrue(query[1], query[1].contains("action=ping") && query[1].contains("securitykey=0")
                && query[1].contains("id_currency=2") && query[1].contains("id_lang="));
        // a value's own '&' and '=' are escaped, so it reaches the server whole, also in an upload
        assertTrue(query[1], query[1].contains("&note=Tom%20%26%20Jerry%20%3D%202"));
        // Cleared so the next assert can pass only on the upload's own request.
        query[1] = null;
        // The assert right after has no waitFor, so the test relies on the upload's request
        // reaching the server before this call returns.
        MyApplication.imageUploadNetworkCall(url, mCallback, params, null);
        assertTrue(query[1], query[1].contains("&note=Tom%20%26%20Jerry%20%3D%202"));

        // With the server stopped the same URL can't connect, so the next call has to end in
        // Failure.
        server.stop(0);
        MyApplication.NetworkCall(url, new HashMap<String, String>(), mCallback);
        waitFor(1);
        assertTrue(mReply[1], mReply[1].endsWith("Error"));
    }

    @Test
    public void tlsSocketsEnableOnlyTheDefaultCipherSuites() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null managers and randomness give the defaults, so this context's default suites are the
        // reference set.
        tls.init(null, null, null);
        // An unaccepted loopback ServerSocket with a backlog of 1 gives the factory a port to
        // connect to; the enabled suites can be read without a handshake.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             SSLSocket socket = (SSLSocket) app.new SSLSocketFactoryExtended().createSocket("127.0.0.1", server.getLocalPort())) {
            // Compared as sets, so order doesn't matter, only that the socket enables exactly the
            // default suites.
            assertEquals(new HashSet<>(Arrays.asList(tls.getSocketFactory().getDefaultCipherSuites())),
                    new HashSet<>(Arrays.asList(socket.getEnabledCipherSuites())));
        }
    }

    private void waitFor(int index) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds, then it returns without a reply, and the
        // caller's check fails the test.
        for (int i = 0; i < 500 && mReply[index] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
