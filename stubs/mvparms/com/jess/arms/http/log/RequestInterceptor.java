// Stand-in for MVPArms (not served by any registry): passes each call through the GlobalHttpHandler and logs it with Timber.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    public enum Level { NONE, REQUEST, RESPONSE, ALL }

    private static final String TAG = "RequestInterceptor";
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        mHandler = handler;
        mLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) request = mHandler.onHttpRequestBefore(chain, request);
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) {
            Timber.tag(TAG).d("--> %s %s\n%s%s", request.method(), request.url(), request.headers(), bodyText(request.body()));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String text = null;
        if (body != null && isText(body.contentType())) {
            text = body.string();
            response = response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
        }
        if (mLevel == Level.ALL || mLevel == Level.RESPONSE) {
            Timber.tag(TAG).d("<-- %d %s (%dms)\n%s%s", response.code(), response.request().url(),
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start), response.headers(), text);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(text, chain, response);
    }

    /** json, xml, plain and html bodies are text; so is a body without a content type. */
    private static boolean isText(MediaType type) {
        // A missing content type counts as text in this stub; MVPArms treats such a body as not
        // parseable, so it is neither read nor logged there.
        if (type == null) return true;
        String sub = type.subtype().toLowerCase(Locale.US);
        return sub.contains("json") || sub.contains("xml") || sub.contains("plain") || sub.contains("html");
    }

    private static String bodyText(RequestBody body) throws IOException {
        if (body == null) return "";
        MediaType type = body.contentType();
        if (!isText(type) && !type.subtype().contains("urlencoded")) return "(" + type + " body)";
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
