/*
 * Wires an EditText so that a tap opens a material date picker and the chosen day is written back
 * as text. Also adds string-to-number parsers that fall back to a default.
 */
package com.taltezo.mvparms.towel.app.prefs

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.EditText

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

fun EditText.initDateSelect(activity:Activity) {
    // The picker starts on the date current when this function runs, not when the field is tapped,
    // and the same dialog is reused on every click.
    val calendar = Calendar.getInstance()
    val datePickerDialog = DatePickerDialog.newInstance(
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // Months arrive zero-based, so 0 is written as 1. The parts are not
                    // zero-padded.
                    setText(String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth))
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH])

    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)

    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            datePickerDialog.show(activity.fragmentManager, "Datepickerdialog")
        }
    })
}

fun EditText.initDateSelect(activity: FragmentActivity) {
    // The cast makes the call resolve to the Activity overload rather than back into this one.
    return initDateSelect(activity = activity as Activity)
}

fun String.tryToInt(default:Int? = null)= try {this.toInt()
} catch (e: Exception) {default}

fun String.tryToDouble(default:Double? = null)= try {this.toDouble()
} catch (e: Exception) {default}
