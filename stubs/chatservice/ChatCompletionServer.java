// Stand-in for the chat-completion HTTP service that the chat screen asks (chat.ChatApi); no such
// service is served here. A local server on 127.0.0.1 whose answer is computed from the request: it
// repeats the last "user" message with its number among the user messages and its word count. A
// request it cannot read (not JSON, no messages, no user message) gets 400. Start it with new
// ChatCompletionServer(port).start() (port 0 picks a free one) and point the app's "chatServiceUrl"
// setting at url(). lastRequest keeps the body of the last request read.
package chatservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ChatCompletionServer {

    public static final String PATH = "/v1/chat/completions";

    private final HttpServer server;
    public volatile String lastRequest;

    public ChatCompletionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
    }

    public ChatCompletionServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String reply;
        try {
            lastRequest = read(exchange.getRequestBody());
            reply = answer(new JSONObject(lastRequest)).toString();
        } catch (JSONException e) {
            code = 400;
            reply = "{\"error\":{\"message\":" + JSONObject.quote(e.getMessage()) + "}}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(JSONObject request) throws JSONException {
        JSONArray messages = request.getJSONArray("messages");
        String question = null;
        int asked = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if ("user".equals(message.getString("role"))) {
                question = message.getString("content");
                asked++;
            }
        }
        if (question == null) {
            throw new JSONException("no user message");
        }
        String trimmed = question.trim();
        int words = trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
        String content = String.format(Locale.ROOT, "Answer %d to \"%s\": %d words read.", asked, question, words);
        JSONObject choice = new JSONObject()
                .put("index", 0)
                .put("message", new JSONObject().put("role", "assistant").put("content", content));
        return new JSONObject().put("choices", new JSONArray().put(choice));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
