/*
 * Draws a flag bitmap over the top-right corner of RecyclerView rows whose position has a flag
 * type registered. Callers fill two maps keyed by position through the put and remove methods.
 * onDrawOver reads both maps on every draw pass, checking the order-state map first. It then draws
 * one of two drawable resources scaled to 100 by 100 pixels.
 */
package com.taltezo.mvparms.towel.mvp.ui.decoration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import com.taltezo.mvparms.towel.R

class FlagItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * A single paint built in init and reused for every flag drawn.
     */
    private val mPaint: Paint

    /**
     * Holds a flag per adapter position, read only when the order-state map has no entry at that
     * position.
     */
    @SuppressLint("UseSparseArrays")
    private val auditedFlagTypeMap = HashMap<Int, FlagType>()

    @SuppressLint("UseSparseArrays")
    private val orderStateFlagTypeMap = HashMap<Int, FlagType>()

    init {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = Color.RED
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.childCount
        // Both flags are decoded and scaled on every draw pass before the loop, even when no row
        // is flagged.
        val src = BitmapFactory.decodeResource(context.resources, R.drawable.ic_wait_verify)
        val unauditedFlag = zoomImage(src, 100.0, 100.0)

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_sketch)
        val sketchFlag = zoomImage(bitmap, 100.0, 100.0)

        for (i in 0 until itemCount) {
            val childView = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(childView)
            val flagType: FlagType?
            if (orderStateFlagTypeMap[adapterPosition] != null) {
                flagType = orderStateFlagTypeMap[parent.findViewHolderForAdapterPosition(adapterPosition)?.layoutPosition]
            } else {
                flagType = auditedFlagTypeMap[adapterPosition]
            }
            if (flagType != null) {
                // Both flags are 100 pixels wide after scaling, so the unaudited width places
                // either one flush with the child's right edge.
                val left = childView.right - unauditedFlag.width
                val top = childView.top
                when (flagType) {
                    FlagItemDecoration.FlagType.UNAUDITED -> c.drawBitmap(unauditedFlag, left.toFloat(), top.toFloat(), mPaint)
                    FlagItemDecoration.FlagType.SKETCH -> c.drawBitmap(sketchFlag, left.toFloat(), top.toFloat(), mPaint)
                }
            }
        }
    }

    /**
     * Scales each axis by the ratio of target size to source size, with filtering on. For example,
     * a 200 by 50 source gives factors 0.5 and 2.0, which yields 100 by 100.
     */
    private fun zoomImage(src: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        // 得到图片的宽，高
        val width = src.width.toFloat()
        val height = src.height.toFloat()
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(src, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    fun putAuditedFlagType(position: Int, flagType: FlagType) {
        auditedFlagTypeMap.put(position, flagType)
    }

    fun removeAuditedFlagType(layoutPosition: Int) {
        auditedFlagTypeMap.remove(layoutPosition)
    }

    fun putOrderStateFlagType(position: Int, flagType: FlagType) {
        orderStateFlagTypeMap.put(position, flagType)
    }

    fun removeOrderStateFlagType(position: Int) {
        orderStateFlagTypeMap.remove(position)
    }

    enum class FlagType {
        UNAUDITED, SKETCH
    }
}
