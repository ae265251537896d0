/*
 * Sends a whole conversation to the chat-completion service in one blocking HTTP POST and returns
 * the answer text. ask builds the JSON body from the ChatMessage rows, writes it and checks the
 * status. It then reads the reply through read, which gathers the stream into a UTF-8 string.
 * Every IO or JSON failure is rethrown as FetchException, so callers handle a single exception
 * type. The call can block for the connect and read timeouts together, so it has to run off
 * Android's main thread.
 */
package chat;

import android.content.Context;

import com.fentavo.chatgpt.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.request.FetchException;
import model.ChatMessage;

/**
 * Client of the chat-completion service. The service URL is the "chatServiceUrl" setting of the
 * app's preferences, or the chat_service_url resource when it is not set.
 */
public final class ChatApi {

    public static final String SERVICE_URL_KEY = "chatServiceUrl";

    private ChatApi() {
    }

    /**
     * Posts the conversation ({"messages": [{"role", "content"}]}, own messages as "user") and
     * returns the content of the first choice. A failed connection, a reply other than 2xx or an
     * unreadable reply throws FetchException.
     */
    public static String ask(Context context, List<ChatMessage> conversation) throws FetchException {
        // The setting is read on every call, so a changed URL takes effect on the next question.
        String url = context.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE)
                .getString(SERVICE_URL_KEY, context.getString(R.string.chat_service_url));
        try {
            JSONArray messages = new JSONArray();
            for (ChatMessage message : conversation) {
                // Only sender "me" maps to user, and every other sender goes out as assistant.
                // org.json drops the content key when the text is null.
                messages.put(new JSONObject()
                        .put("role", "me".equals(message.sender) ? "user" : "assistant")
                        .put("content", message.text));
            }
            // Example: one message "hi" from me gives
            // {"messages":[{"role":"user","content":"hi"}]}, encoded as UTF-8 to match the charset
            // header.
            byte[] body = new JSONObject().put("messages", messages).toString().getBytes(StandardCharsets.UTF_8);

            // A malformed URL setting throws MalformedURLException, an IOException, so it also
            // ends up as FetchException.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Allows 15 s to connect and 60 s to read, so a stalled service fails with a
                // timeout IOException instead of hanging.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // setDoOutput has to come before getOutputStream. The try closes the stream, which
                // completes the body before the status is requested.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // getResponseCode finishes the request and waits for the status line.
                int code = connection.getResponseCode();
                // Any status outside 200–299, e.g. 500, becomes the message "HTTP 500" and the
                // body is not read.
                if (code < 200 || code > 299) {
                    throw new FetchException("HTTP " + code);
                }
                // The status is checked first because getInputStream throws on error codes.
                JSONObject reply = new JSONObject(read(connection.getInputStream()));
                // Takes choices[0].message.content. An empty choices array or a missing key throws
                // JSONException, which is reported as FetchException.
                return reply.getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content");
            } finally {
                // Runs on success and on failure alike, after the reply has been read.
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            // The message is the exception's class name and text, which ChatFragment puts into its
            // error row.
            throw new FetchException(e.toString());
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, and the try closes the stream
     * passed in.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoding once at the end keeps a multi-byte character that is split across chunks
            // intact.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
