/*
 * Shows a list of NoDyeMessage rows and lets the user edit each row's actual quantity. convert
 * fills the row's text fields and background from the item, then gives the quantity EditText a
 * FocusChangeListener that adds a QuantityTextWatcher on focus and removes it on blur. The watcher
 * parses the typed text into the item's inputWaiteColoration, sets the item's clicked flag from a
 * range check, reports to the OnQuantityInputListener given through setQuantityInputListener, and
 * recolours the row. The clicked flag is state shared by binding and the watcher: gray81 when set,
 * white otherwise.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.NoDyeMessage

/**
 * 未染
 */
class NoDyeMessageListAdapter(data: List<NoDyeMessage>?)
    : BaseQuickAdapter<NoDyeMessage, BaseViewHolder>(R.layout.recycle_no_dye_message_entry_list, data) {

    /**
     * Optional; while null, a valid number is still stored on the item but clicked is left as it
     * was.
     */
    private var inputListener: OnQuantityInputListener? = null

    override fun convert(helper: BaseViewHolder, item: NoDyeMessage) {
        convertItem(helper, item)
    }

    private fun convertItem(helper: BaseViewHolder, item: NoDyeMessage) {
        // The actual-quantity field shows the typed value only when it is above zero, otherwise
        // the rounded waiteColoration, e.g. 7.6 with nothing typed shows 8.
        helper.setBackgroundRes(R.id.noDyeMessageItemView, if (item.clicked) R.color.gray81 else R.color.white)
                .setText(R.id.sendFactoryArea, item.factoryId.toString())
                .setText(R.id.productionDate, item.createDate)
                .setText(R.id.productName, item.productName)
                .setText(R.id.productStyle, item.productType)
                .setText(R.id.product_craft, item.gongYi)
                .setText(R.id.size, "${item.hSize}*${item.wSize}/${item.weight}/${item.shaZhi}")
                .setText(R.id.grossWeight, item.mao.toString())
                .setText(R.id.taretWeight, item.piWeight.toString())
                .setText(R.id.towelColor, item.color)
                .setText(R.id.productNumber, item.productNumber)
                .setText(R.id.serialNumber, item.flowNumber)
                .setText(R.id.noDye, Math.round(item.waiteColoration).toString())
                .setText(R.id.printNumber, item.dyNumber)
                .setText(R.id.actualNumber, if (item.inputWaiteColoration > 0) item.inputWaiteColoration.toString() else Math.round(item.waiteColoration).toString())
        val editText = helper.getView<EditText>(R.id.actualNumber)
        // A new watcher per bind captures this item and holder, so later typing updates the item
        // the row was last bound to.
        val quantityTextWatcher = QuantityTextWatcher(editText, item, helper)
        // the watcher is only attached while the field has focus, so recycled rows don't react to each other's text
        editText.onFocusChangeListener = FocusChangeListener(editText, quantityTextWatcher)
    }

    fun setQuantityInputListener(inputListener: OnQuantityInputListener) {
        this.inputListener = inputListener
    }

    /**
     * Positions passed here are indices into the data list, with header rows subtracted from the
     * adapter position.
     */
    interface OnQuantityInputListener {
        fun onChecked(dataPosition: Int, dyeMessage: NoDyeMessage)
        fun onInputError(dataPosition: Int, errorMessage: String)
    }

    inner class QuantityTextWatcher(private val text: EditText, private val message: NoDyeMessage, private val holder: BaseViewHolder) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            try {
                // Reads the EditText's current text; empty or non-numeric text throws
                // NumberFormatException and lands in the catch.
                val number = text.text.toString().toLong()
                message.inputWaiteColoration = number
                if (inputListener != null) {
                    // Accepted range is above 0 up to waiteColoration inclusive: with
                    // waiteColoration 10.0, input 10 is checked, while 11 or 0 report an error.
                    if (message.inputWaiteColoration > message.waiteColoration || message.inputWaiteColoration <= 0) {
                        message.clicked = false
                        inputListener?.onInputError(holder.adapterPosition - headerLayoutCount, "必须输入大于：0且不能超过：${message.waiteColoration}的数")
                    } else {
                        message.clicked = true
                        inputListener?.onChecked(holder.adapterPosition - headerLayoutCount, message)
                    }
                }
            } catch (e: NumberFormatException) {
                // A bad parse resets the stored input to 0 and unchecks the item even when no
                // listener is set.
                message.inputWaiteColoration = 0
                message.clicked = false
                if (inputListener != null) {
                    inputListener?.onInputError(holder.adapterPosition - headerLayoutCount, "无效数字")
                }
            }
            // Runs after both paths so the background always matches the clicked flag just
            // written.
            holder.setBackgroundRes(R.id.noDyeMessageItemView,
                    if (message.clicked) R.color.gray81 else R.color.white)
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    /**
     * Keeps the watcher attached only while this field is focused.
     */
    class FocusChangeListener(private val text: EditText, private val watcher: QuantityTextWatcher) : View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus)
                text.addTextChangedListener(watcher)
            else
                text.removeTextChangedListener(watcher)
        }

    }


}
