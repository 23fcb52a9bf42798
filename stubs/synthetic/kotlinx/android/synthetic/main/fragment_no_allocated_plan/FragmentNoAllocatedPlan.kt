// Stand-in for the kotlinx.android.synthetic accessors of fragment_no_allocated_plan (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.fragment_no_allocated_plan

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import com.taltezo.mvparms.towel.R

/**
 * With no fragment view these throw, where the real synthetics give null; no caching.
 */
val Fragment.productInformation: EditText get() = view!!.findViewById(R.id.productInformation)
val Fragment.orderInformation: EditText get() = view!!.findViewById(R.id.orderInformation)
val Fragment.search: Button get() = view!!.findViewById(R.id.search)
val Fragment.planAssignment: Button get() = view!!.findViewById(R.id.planAssignment)
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipeRefreshLayout)
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById(R.id.mRecyclerView)
