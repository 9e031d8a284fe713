/*
 * Builds one Retrofit client for the feedback endpoint on first use and shares it across the
 * process. sendFeedback wraps a blocking call in an Observable, so the network work runs on
 * whatever scheduler the subscriber picks. getService must first be called after AppContext holds
 * a context, because that call reads the base URL from resources. A non-2xx reply becomes an error
 * on the stream.
 */
package app.api;

import com.google.gson.JsonObject;
import com.peldevio.R;
import com.peldevio.common.utils.AppContext;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the user's feedback to the feedback server: one JSON POST {"content": ...} to
 * "feedback" under the base URL in the string resource feedback_url (this machine by default);
 * the server's JSON reply is emitted.
 */
public class FeedbackService {

    /** The server's endpoint. */
    public interface FeedbackApi {
        @POST("feedback")
        Call<JsonObject> sendFeedback(@Body JsonObject body);
    }

    /**
     * Volatile so that the double-checked lock in getService hands other threads a fully built
     * instance.
     */
    private static volatile FeedbackService service;

    private final FeedbackApi api;

    private FeedbackService(String baseUrl) {
        // Connect waits at most 15 s and each read 20 s; a timeout comes out of execute as an
        // IOException and so reaches the subscriber as onError.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end with "/" so that the relative path "feedback" is
        // placed under it.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FeedbackApi.class);
    }

    public static FeedbackService getService() {
        if (service == null) {
            synchronized (FeedbackService.class) {
                if (service == null) {
                    service = new FeedbackService(AppContext.getContext().getString(R.string.feedback_url));
                }
            }
        }
        return service;
    }

    public Observable<JsonObject> sendFeedback(String content) {
        // Nothing is sent until subscription, and each subscription sends its own POST.
        return Observable.fromCallable(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("content", content);
            Response<JsonObject> response = api.sendFeedback(body).execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("feedback server answered " + response.code());
            }
            JsonObject reply = response.body();
            return reply != null ? reply : new JsonObject();
        });
    }
}
