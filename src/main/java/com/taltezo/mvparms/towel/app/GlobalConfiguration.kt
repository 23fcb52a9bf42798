/*
 * Supplies the app's network and lifecycle setup through the framework's ConfigModule hooks.
 * applyOptions builds the server address from the host and port saved in preferences and keeps it
 * in the shared companion field sDomain. It then sets the HTTP handlers, Gson, the OkHttp write
 * timeout, the progress and URL-switching hooks and RxCache on the framework builder. The inject
 * methods add one application, one activity and one fragment lifecycle callback to the lists the
 * framework passes in. The fragment callback retains each created fragment and passes each
 * destroyed one to the RefWatcher stored in the app component's extras.
 */
package com.taltezo.mvparms.towel.app

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.integration.ConfigModule
import com.jess.arms.utils.ArmsUtils
import com.squareup.leakcanary.RefWatcher
import com.taltezo.mvparms.towel.app.prefs.PreferenceHelper
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.HttpUrl
import java.util.concurrent.TimeUnit

/**
 * ================================================
 * 框架要求框架的配置信息 [ConfigModule] 的实现类声明在 AndroidManifest 中, 以便自动解析
 *
 *
 * 在 AndroidManifest 中声明 [ConfigModule] 的实现类, 和 Glide 的配置方式相似
 *
 *
 * ================================================
 */
class GlobalConfiguration : ConfigModule {

    /**
     * Fills the framework's GlobalConfigModule builder, and sets the HTTP log level to NONE so
     * request logs are not printed.
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
            builder.printHttpLogLevel(RequestInterceptor.Level.NONE)

        // 由保存的 host 和 port 拼出服务器地址
        val domain = "http://" + PreferenceHelper.getInstance().getString("host", "") +
                ":" + PreferenceHelper.getInstance().getString("port", "")

        if(!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("host", ""))){
            GlobalConfiguration.sDomain = domain
        }


        // The lambda reads sDomain when the framework asks for the URL, not when it is registered,
        // and HttpUrl.parse returns null for a string that is not a valid http or https URL.
        builder.baseurl { HttpUrl.parse(sDomain) }
                .globalHttpHandler(GlobalHttpHandlerImpl(context))//用来处理 http 响应结果
                .responseErrorListener(ResponseErrorListenerImpl())//用来处理 rxjava 中发生的所有错误,rxjava 必要要使用 ErrorHandleSubscriber (默认实现 Subscriber 的 onError 方法), 此监听才生效
                .gsonConfiguration{ context, gsonBuilder ->
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()//支持序列化null的参数
                            .create()

                }
                .retrofitConfiguration { context, retrofitBuilder ->
                }
                .okhttpConfiguration { context, okhttpBuilder ->
                    okhttpBuilder.writeTimeout(10,TimeUnit.SECONDS)
                    //使用一行代码监听 Retrofit／Okhttp 上传下载进度监听,以及 Glide 加载进度监听
                    ProgressManager.getInstance().with(okhttpBuilder)
                    //让 Retrofit 同时支持多个 BaseUrl 以及动态改变 BaseUrl
                    RetrofitUrlManager.getInstance().with(okhttpBuilder)
                }
                .rxCacheConfiguration { context, rxCacheBuilder ->
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true)
                    null
                }
    }

            override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // AppLifecycles 的所有方法都会在基类 Application 的对应的生命周期中被调用, 所以在对应的方法中可以扩展一些自己需要的逻辑
        // 可以根据不同的逻辑添加多个实现类
        lifecycles.add(AppLifecycle())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        lifecycles.add(ActivityLifecycle())
    }

    /**
     * The one callback added here works on every fragment whose manager reports to these lifecycle
     * lists.
     */
    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
        lifecycles.add(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                // With retainInstance set, a fragment is kept rather than recreated when its
                // activity is rebuilt for a configuration change.
                f.retainInstance = true
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                f.run {
                    // The RefWatcher is looked up under its class name; activity!! throws if the
                    // fragment has no activity, and the cast throws if the entry is missing or has
                    // another type.
                    val refWatcher = ArmsUtils.obtainAppComponentFromContext(this.activity!!).extras()
                            .get(RefWatcher::class.java.name) as RefWatcher
                    // LeakCanary reports the fragment if it stays reachable after being destroyed.
                    refWatcher.watch(f)
                }
            }
        })
    }

    companion object {
        /**
         * Global and mutable, so any code can change the base URL that the baseurl lambda reads;
         * it starts as an empty string.
         */
        var sDomain = ""
    }

}
