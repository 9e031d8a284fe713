package app.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldevio.R;
import com.peldevio.common.utils.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sends the user's feedback to the feedback server: one JSON POST {"content": ...} to the address
 * in the string resource feedback_url; the server's JSON reply is emitted.
 */
public class FeedbackService {

    private static volatile FeedbackService service;

    public static FeedbackService getService() {
        if (service == null) {
            synchronized (FeedbackService.class) {
                if (service == null) {
                    service = new FeedbackService();
                }
            }
        }
        return service;
    }

    public Observable<JsonObject> sendFeedback(String content) {
        return Observable.fromCallable(() -> post(AppContext.getContext().getString(R.string.feedback_url), content));
    }

    private JsonObject post(String address, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IllegalStateException("feedback server answered " + code);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, n);
                }
            }
            String text = reply.toString("UTF-8").trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }
}
