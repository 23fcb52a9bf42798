package com.taltezo.mvparms.towel

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.ClassUtils
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import org.acra.ACRA
import org.acra.config.CoreConfiguration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.jar.JarFile

/** ARouter finds its route tables by scanning dex files; under Robolectric it lists the class path. */
@Implements(ClassUtils::class)
class ShadowARouterClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            val path = packageName.replace('.', '/')
            val names = mutableSetOf<String>()
            for (url in ShadowARouterClassUtils::class.java.classLoader!!.getResources(path)) {
                if (url.protocol == "file") {
                    File(url.toURI()).listFiles()!!.filter { it.name.endsWith(".class") }
                            .mapTo(names) { "$packageName.${it.name.removeSuffix(".class")}" }
                } else if (url.protocol == "jar") {
                    JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar ->
                        jar.entries().toList().map { it.name }.filter { it.startsWith("$path/") && it.endsWith(".class") && it.count { c -> c == '/' } == path.count { c -> c == '/' } + 1 }
                                .mapTo(names) { it.removeSuffix(".class").replace('/', '.') }
                    }
                }
            }
            return names
        }
    }
}

/** ARouter's statics outlive a test: each new Application initialises it again. */
@Implements(ARouter::class)
class ShadowARouter {
    companion object {
        @JvmStatic
        @Implementation
        fun init(application: Application) {
            ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
            Shadow.directlyOn<Any, ARouter>(ARouter::class.java, "init", ReflectionHelpers.ClassParameter.from(Application::class.java, application))
        }
    }
}

/** LeakCanary installs once per process; every test's Application gets a disabled watcher. */
@Implements(LeakCanary::class)
class ShadowLeakCanary {
    companion object {
        @JvmStatic
        @Implementation
        fun install(application: Application): RefWatcher = RefWatcher.DISABLED
    }
}

/**
 * ACRA starts once per process and binds the uncaught-exception handler to the first Application:
 * in tests it only keeps the configuration each Application gives it.
 */
@Implements(ACRA::class)
class ShadowAcra {
    companion object {
        var config: CoreConfiguration? = null

        @JvmStatic
        @Implementation
        fun init(app: Application, config: CoreConfiguration, checkReportsOnApplicationStart: Boolean) {
            this.config = config
        }
    }
}
