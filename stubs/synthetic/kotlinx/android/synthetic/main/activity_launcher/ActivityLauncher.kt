// Stand-in for the kotlinx.android.synthetic accessors of activity_launcher (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.activity_launcher

import android.app.Activity
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.ui.widget.LauncherView

val Activity.launcherView: LauncherView get() = findViewById(R.id.launcherView)
