// Stand-in for the kotlinx.android.synthetic accessors of fragment_allocatedplan (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.fragment_allocatedplan

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.baiiu.filter.DropDownMenu
import com.taltezo.mvparms.towel.R

val Fragment.dropDownMenu: DropDownMenu get() = view!!.findViewById(R.id.dropDownMenu)
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipeRefreshLayout)
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById(R.id.mRecyclerView)
