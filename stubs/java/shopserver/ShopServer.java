// Stand-in for the shop backend: a small HTTP server (JDK com.sun.net.httpserver) answering the app's api.php calls from data.json and in-memory state, also over HTTPS on a second port with the JVM's key store; its PayPal paths refuse every call (no payment is taken).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

public class ShopServer {

    private static final Gson sGson = new GsonBuilder().disableHtmlEscaping().create();
    /** Readable light colours for the generated placeholder pictures. */
    private static final int[] sPalette = {0x90CAF9, 0xA5D6A7, 0xFFCC80, 0xCE93D8, 0xEF9A9A, 0x80CBC4, 0xFFF59D, 0xB0BEC5};

    private final HttpServer mServer;
    private final HttpsServer mTlsServer;
    private final Shop mShop;
    private final Map<String, byte[]> mPngs = new HashMap<>();

    private ShopServer(int port, int tlsPort, JsonObject data) throws Exception {
        mShop = new Shop(data);
        mServer = HttpServer.create(new InetSocketAddress(port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        mTlsServer = HttpsServer.create(new InetSocketAddress(tlsPort), 0);
        mTlsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        mTlsServer.createContext("/", this::handle);
        mTlsServer.start();
    }

    /**
     * Method: start — loads the data file (system property shop.data, default
     * stubs/shopserver/data.json) and serves it on the given port, and over HTTPS on tlsPort with
     * the key of the JVM's key store (javax.net.ssl.keyStore).
     */
    public static ShopServer start(int port, int tlsPort) throws Exception {
        String path = System.getProperty("shop.data", "stubs/shopserver/data.json");
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new ShopServer(port, tlsPort, new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public void stop() {
        mServer.stop(0);
        mTlsServer.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int tlsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8443;
        start(port, tlsPort);
        System.out.println("Shop server listening on port " + port + ", HTTPS on port " + tlsPort);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                send(ex, "image/png", png(path));
            } else if (path.startsWith("/images/")) {
                byte[] img = mShop.image(path.substring(8));
                if (img == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, img.length > 0 && img[0] == (byte) 0x89 ? "image/png" : "image/jpeg", img);
                }
            } else if (path.startsWith("/paypal/")) {
                // PayPal stand-in: takes no payment, so every call is refused as PayPal refuses unknown
                // client credentials.
                byte[] refusal = "{\"error\":\"invalid_client\",\"error_description\":\"Client Authentication failed\"}"
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(401, refusal.length);
                ex.getResponseBody().write(refusal);
            } else if (path.startsWith("/payment_")) {
                // End pages of the card page (payment_success?orderid=..., payment_failure) that the app's WebView watches
                send(ex, "text/html; charset=utf-8", ("<html><body><p>" + path.substring(1) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                Req r = new Req(parse(ex.getRequestURI().getRawQuery()),
                        "http://" + (host != null ? host : "127.0.0.1:" + mServer.getAddress().getPort()));
                readImage(r, ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject out;
                try {
                    out = mShop.answer(r);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = fail(String.valueOf(e));
                }
                if (out.has("redirect")) {
                    ex.getResponseHeaders().set("Location", out.get("redirect").getAsString());
                    ex.sendResponseHeaders(302, -1);
                } else {
                    send(ex, "application/json; charset=utf-8", sGson.toJson(out).getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits the raw query on '&' and the first '='; a key without '=' gets "". */
    static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = decode(i < 0 ? pair : pair.substring(0, i)).trim();
            String value = i < 0 ? "" : decode(pair.substring(i + 1));
            if (!key.isEmpty() && (!params.containsKey(key) || params.get(key).isEmpty())) {
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * Decodes %XX escapes only when every '%' starts one ('+' stays as is: the app %XX-encodes its
     * values, the tests' own calls may not); chars up to 0xFF are the request line's bytes, so the
     * result is read back as UTF-8.
     */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%') {
                if (i + 2 >= s.length() || Character.digit(s.charAt(i + 1), 16) < 0 || Character.digit(s.charAt(i + 2), 16) < 0) {
                    return s;
                }
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c < 256) {
                out.write(c);
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Takes the bytes of the multipart part named "image", if any. */
    private static void readImage(Req r, String type, byte[] body) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || body.length == 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int pos = text.indexOf(boundary); pos >= 0; ) {
            int head = text.indexOf("\r\n\r\n", pos);
            int next = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head);
            if (next < 0) {
                return;
            }
            if (text.substring(pos, head).contains("name=\"image\"") && next > head + 4) {
                r.image = Arrays.copyOfRange(body, head + 4, next);
            }
            pos = next + 2;
        }
    }

    /** A small solid PNG for any /img/ path, its colour picked from the path. */
    private synchronized byte[] png(String path) throws IOException {
        byte[] data = mPngs.get(path);
        if (data == null) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), sPalette[(path.hashCode() & 0x7fffffff) % sPalette.length]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            data = out.toByteArray();
            mPngs.put(path, data);
        }
        return data;
    }

    // ---- JSON helpers shared by the handlers ----

    /** Object from key/value pairs; a null value leaves the key out. */
    static JsonObject json(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], toJson(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(toJson(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject ok(Object... kv) {
        return put(json("status", "true"), kv);
    }

    static JsonObject fail(String message, Object... kv) {
        return put(json("status", "false", "errormsg", message), kv);
    }
}

/** One request: its parameters, the server's base URL, an uploaded picture, language and currency. */
final class Req {
    final Map<String, String> params;
    final String base;
    byte[] image;
    String iso = "en";
    String sign = "$";
    double rate = 1;

    Req(Map<String, String> params, String baseUrl) {
        this.params = params;
        base = baseUrl;
    }

    /** Trimmed value, "" when absent or "null". */
    String param(String key) {
        String v = params.get(key);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
