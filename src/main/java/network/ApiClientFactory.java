/*
 * Builds one shared Retrofit instance and its OkHttpClient for subclasses that supply the base
 * URL, optional interceptors and the logging switch. The first createService call triggers
 * initRetrofit, which takes either a caller's builder or one from buildClientBuilder. It builds
 * that builder into httpClient and adds Gson conversion and RxJava2 call adapting. Later calls
 * reuse the stored retrofit, so settings only take effect before that first call.
 */
package network;

import com.peldevio.common.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.LoggingEventListener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClientFactory {

    /**
     * Null until the first createService or initRetrofit call; once it is set, createService never
     * rebuilds it.
     */
    public Retrofit retrofit;

    public OkHttpClient httpClient;

    public abstract Interceptor getAppInterceptor();

    public abstract Interceptor getNetworkInterceptor();

    public abstract boolean isLoggingEnabled();

    /**
     * Seconds, since buildClientBuilder applies TimeUnit.SECONDS to both timeouts; the read
     * timeout below is 20 seconds.
     */
    public int getConnectTimeout() {
        return 15;
    }

    public int getReadTimeout() {
        return 20;
    }

    public abstract String getBaseUrl();

    public <S> S createService(final Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public <S> S createService(
            final Class<S> serviceClass,
            final OkHttpClient.Builder customBuilder) {
        // The custom builder only matters on this first call; once retrofit exists it is ignored.
        if (retrofit == null) {
            initRetrofit(customBuilder);
        }
        return retrofit.create(serviceClass);
    }

    public OkHttpClient.Builder buildClientBuilder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order added: the app interceptor, then the network one, then the
        // logging interceptor, so logging sees requests after both have changed them.
        Interceptor appInterceptor = getAppInterceptor();
        if (appInterceptor != null) {
            builder.addInterceptor(appInterceptor);
        }

        Interceptor networkInterceptor = getNetworkInterceptor();
        if (networkInterceptor != null) {
            builder.addInterceptor(networkInterceptor);
        }

        final TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(getConnectTimeout(), timeUnit)
                .readTimeout(getReadTimeout(), timeUnit);

        //Logging
        if (isLoggingEnabled()) {
            final String name = "OkME";

            // Logging
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                    new LogcatLogger(name));
            // BODY level logs request and response lines, headers and bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);

            // Logging Event times
            final LoggingEventListener.Factory factory = new LoggingEventListener.Factory(
                    new LogcatLogger(name));
            builder.eventListenerFactory(factory);
        }

        return builder;
    }

    public void initRetrofit(final OkHttpClient.Builder customBuilder) {
        // A caller's builder is used as is, so this class's interceptors, timeouts and logging
        // apply only if the caller built it from buildClientBuilder.
        OkHttpClient.Builder builder = customBuilder != null
                ? customBuilder
                : buildClientBuilder();

        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl())
                .client((httpClient = builder.build()))
                .build();
    }

    /**
     * Forwards each line from the HTTP logging interceptor and event listener to LogUtils verbose
     * output under the given tag.
     */
    public static class LogcatLogger implements HttpLoggingInterceptor.Logger {
        public final String tag;

        public LogcatLogger(final String tag) {
            this.tag = tag;
        }

        @Override
        public void log(final String s) {
            LogUtils.logVerbose(tag, s);
        }
    }
}
