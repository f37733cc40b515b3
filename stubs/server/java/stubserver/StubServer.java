// Stand-in for the workshop's backend server, written for this project's tests and runs (not the real server).
// HTTP side: binds 127.0.0.1, routes /api/<path> POSTs to Api, checks the bearer token and workshop_code,
// and writes the JSON envelopes ({"status":"success","msg",..,"data"} or a non-2xx {"msg"}) and the HTML pages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A refusal: HTTP code plus the Persian message sent as {"status":"error","msg":...}. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    /** What a handler returns: JSON data with a message, or an HTML page. */
    static final class Reply {
        final JsonElement data; final String msg; final String html;
        private Reply(JsonElement data, String msg, String html) { this.data = data; this.msg = msg; this.html = html; }
        static Reply ok(JsonElement data, String msg) { return new Reply(data, msg, null); }
        static Reply html(String page) { return new Reply(null, null, page); }
    }

    private final HttpServer http;
    private final JsonObject store;
    private final Api api;
    private final Map<String, Integer> refused = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, JsonObject store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Binds 127.0.0.1:port with a fresh copy of the seed and starts serving. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer s = new StubServer(http, loadSeed());
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() { http.stop(0); }

    /** From now on answers every call to the path (e.g. "driver/show-collect-factor") with the HTTP code and a refusal. */
    public void refuse(String path, int code) { refused.put(path, code); }

    /** The live rows of one collection of the store (e.g. "invoices", "permissions"); changes are seen by later calls. */
    public JsonArray table(String name) {
        synchronized (store) {
            JsonArray a = store.getAsJsonArray(name);
            if (a == null) throw new IllegalArgumentException("no table " + name);
            return a;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub workshop server listening on http://127.0.0.1:" + port + "/api/");
    }

    static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Reply reply;
            try {
                if (!path.startsWith("/api/")) throw new Refusal(404, "آدرس درخواست یافت نشد");
                JsonObject body = readBody(ex);
                Integer code = refused.get(path.substring(5));
                if (code != null) throw new Refusal(code, "درخواست توسط سرور رد شد");
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                synchronized (store) {
                    reply = api.call(path.substring(5), auth, body);
                }
            } catch (Refusal r) {
                JsonObject err = new JsonObject();
                err.addProperty("status", "error");
                err.addProperty("msg", r.getMessage());
                send(ex, r.code, "application/json; charset=utf-8", GSON.toJson(err));
                return;
            }
            if (reply.html != null) {
                send(ex, 200, "text/html; charset=utf-8", reply.html);
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("status", "success");
                env.addProperty("msg", reply.msg);
                env.add("data", reply.data);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"msg\":\"خطای داخلی سرور\"}");
        } finally {
            ex.close();
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
        throw new Refusal(400, "بدنه درخواست نامعتبر است");
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
