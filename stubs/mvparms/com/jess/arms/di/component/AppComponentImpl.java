// Stand-in for MVPArms (not served by any registry): hand-written AppComponent; each object is made once, on first use, from the GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Cache<String, Object> mExtras = new LruCache<>(150);
    private final ImageLoader mImageLoader = new ImageLoader();
    private IRepositoryManager mRepositoryManager;
    private RxErrorHandler mRxErrorHandler;
    private Gson mGson;
    private OkHttpClient mOkHttpClient;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        mConfig = config;
        AppManager.getAppManager().init(application);
        config.provideRxCache(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (mRepositoryManager == null) mRepositoryManager = new RepositoryManager(this, mConfig);
        return mRepositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (mRxErrorHandler == null) {
            mRxErrorHandler = RxErrorHandler.builder().with(mApplication)
                    .responseErrorListener(mConfig.provideResponseErrorListener()).build();
        }
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public synchronized Gson gson() {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (mConfig.provideGsonConfiguration() != null) {
                mConfig.provideGsonConfiguration().configGson(mApplication, builder);
            }
            mGson = builder.create();
        }
        return mGson;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            // The logging interceptor is added as an application interceptor here, so it runs once
            // per call, before redirects and retries; MVPArms adds it with addNetworkInterceptor.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(
                    new RequestInterceptor(mConfig.provideGlobalHttpHandler(), mConfig.providePrintHttpLogLevel()));
            if (mConfig.provideOkhttpConfiguration() != null) {
                mConfig.provideOkhttpConfiguration().configOkhttp(mApplication, builder);
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
