// Stand-in for the app's feedback server (no artifact): a local HTTP server that accepts POST /feedback {"content": ...} and stores each feedback as a file.
package feedbackserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Replacement for the feedback back-end, listening on this machine only. Each accepted feedback
 * is written to STORE/feedback-N.json (N counts from 1) and answered with {"code":0,"id":N}.
 * Run on its own: java -cp CLASSPATH feedbackserver.FeedbackServer [port] [store folder].
 */
public final class FeedbackServer {

    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final File store;
    private int count;

    private FeedbackServer(HttpServer server, File store) {
        this.server = server;
        this.store = store;
    }

    public static FeedbackServer start(int port, File store) throws IOException {
        store.mkdirs();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FeedbackServer feedbackServer = new FeedbackServer(http, store);
        http.createContext("/feedback", feedbackServer::handle);
        http.start();
        return feedbackServer;
    }

    public void stop() {
        server.stop(0);
    }

    public File getStore() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error("method not allowed"));
                return;
            }
            String text = readAll(exchange.getRequestBody());
            JsonElement content;
            try {
                JsonObject body = JsonParser.parseString(text).getAsJsonObject();
                content = body.get("content");
            } catch (RuntimeException e) {
                content = null;
            }
            if (content == null || !content.isJsonPrimitive() || content.getAsString().trim().isEmpty()) {
                reply(exchange, 400, error("content is required"));
                return;
            }
            int id;
            synchronized (this) {
                id = ++count;
                Files.write(new File(store, "feedback-" + id + ".json").toPath(), text.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("code", 0);
            ok.addProperty("msg", "ok");
            ok.addProperty("id", id);
            reply(exchange, 200, ok);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", 1);
        error.addProperty("msg", message);
        return error;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File store = new File(args.length > 1 ? args[1] : "feedback");
        start(port, store);
        System.out.println("feedback server on http://127.0.0.1:" + port + "/feedback, storing in " + store.getAbsolutePath());
    }
}
