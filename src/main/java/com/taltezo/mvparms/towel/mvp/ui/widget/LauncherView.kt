/*
 * start runs a 1500 ms ValueAnimator from 0 to 1. Each frame stores the value in fraction and
 * invalidates the view, and onDraw scales the disc's radius by it.
 */
package com.taltezo.mvparms.towel.mvp.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The launch animation: a disc in the given colour grows from the centre until it fills the
 * view, then the end callback runs.
 */
class LauncherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays 0 before start, so nothing is drawn until the animation begins.
     */
    private var fraction = 0f
    private var endCallBack: (() -> Unit)? = null

    fun setViewColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setAnimationEndCallBack(callBack: () -> Unit) {
        endCallBack = callBack
    }

    fun start() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            addUpdateListener { fraction = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endCallBack?.invoke()
                }
            })
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the diagonal is the distance from the centre to a corner, so at fraction 1 the
        // corners are covered; a 600×800 view gives hypot(300, 400) = 500, and 250 at fraction
        // 0.5.
        val radius = Math.hypot(width / 2.0, height / 2.0).toFloat() * fraction
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
