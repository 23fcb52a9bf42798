// Stand-in for the kotlinx.android.synthetic accessors of dialog_plan_external (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.dialog_plan_external.view

import android.support.design.widget.TextInputEditText
import android.view.View
import com.taltezo.mvparms.towel.R

val View.factory: TextInputEditText get() = findViewById(R.id.factory)
val View.oemType: TextInputEditText get() = findViewById(R.id.oemType)
val View.number: TextInputEditText get() = findViewById(R.id.number)
val View.price: TextInputEditText get() = findViewById(R.id.price)
val View.finishTime: TextInputEditText get() = findViewById(R.id.finishTime)
val View.note: TextInputEditText get() = findViewById(R.id.note)
