// Stand-in for MVPArms (not served by any registry): the options that ConfigModule.applyOptions sets.
package com.jess.arms.di.module;

import android.content.Context;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.BaseUrl;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class GlobalConfigModule {
    /** Used when neither baseurl(...) is given or the BaseUrl answers null. */
    private static final HttpUrl FALLBACK_URL = HttpUrl.parse("http://localhost/");
    private final Builder b;
    private RxCache mRxCache;
    private boolean mRxCacheMade;

    private GlobalConfigModule(Builder builder) {
        b = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The BaseUrl's answer at the time of the call, else the string base URL, else the fallback. */
    public HttpUrl provideBaseUrl() {
        HttpUrl url = b.baseUrl == null ? null : b.baseUrl.url();
        if (url == null) url = b.apiUrl;
        // An unparsable string URL throws here; MVPArms stores the null parse result instead, so
        // provideBaseUrl falls through to its fallback, which is a different fixed address from
        // this one.
        return url == null ? FALLBACK_URL : url;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        return b.handler;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return b.errorListener;
    }

    public GsonConfiguration provideGsonConfiguration() {
        return b.gsonConfiguration;
    }

    public RetrofitConfiguration provideRetrofitConfiguration() {
        return b.retrofitConfiguration;
    }

    public OkhttpConfiguration provideOkhttpConfiguration() {
        return b.okhttpConfiguration;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return b.printHttpLogLevel;
    }

    /** Calls the rxCacheConfiguration hook once and keeps what it returns (may be null). */
    public synchronized RxCache provideRxCache(Context context) {
        // When the hook returns null, null is returned and kept here; MVPArms then builds RxCache
        // itself from the same builder, with a persistence layer in its cache directory.
        if (!mRxCacheMade && b.rxCacheConfiguration != null) {
            mRxCache = b.rxCacheConfiguration.configRxCache(context, new RxCache.Builder());
        }
        mRxCacheMade = true;
        return mRxCache;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) throw new IllegalArgumentException("Bad base URL: " + baseUrl);
            this.apiUrl = url;
            return this;
        }

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration configuration) {
            this.rxCacheConfiguration = configuration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
