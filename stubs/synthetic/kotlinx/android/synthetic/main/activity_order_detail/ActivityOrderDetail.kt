// Stand-in for the kotlinx.android.synthetic accessors of activity_order_detail (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.taltezo.mvparms.towel.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.productList: RecyclerView get() = findViewById(R.id.productList)
val Activity.mSwipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.mSwipeRefreshLayout)
