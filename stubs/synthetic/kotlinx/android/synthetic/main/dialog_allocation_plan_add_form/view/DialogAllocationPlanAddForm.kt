// Stand-in for the kotlinx.android.synthetic accessors of dialog_allocation_plan_add_form (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.dialog_allocation_plan_add_form.view

import android.support.design.widget.TextInputEditText
import android.view.View
import com.taltezo.mvparms.towel.R

val View.machine: TextInputEditText get() = findViewById(R.id.machine)
val View.weight: TextInputEditText get() = findViewById(R.id.weight)
val View.latitude: TextInputEditText get() = findViewById(R.id.latitude)
val View.openNumber: TextInputEditText get() = findViewById(R.id.openNumber)
val View.planWeight: TextInputEditText get() = findViewById(R.id.planWeight)
val View.date: TextInputEditText get() = findViewById(R.id.date)
