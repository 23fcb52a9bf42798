// Stand-in for the kotlinx.android.synthetic accessors of activity_plan_assignment (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.activity_plan_assignment

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import com.taltezo.mvparms.towel.R

/**
 * Each read calls findViewById anew; real synthetic accessors cache the view.
 */
val Activity.productInformation: EditText get() = findViewById(R.id.productInformation)
val Activity.search: Button get() = findViewById(R.id.search)
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
