// Stand-in for the kotlinx.android.synthetic accessors of fragment_business (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.fragment_business

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.R

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
