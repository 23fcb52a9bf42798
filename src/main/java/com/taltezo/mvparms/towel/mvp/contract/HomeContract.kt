/*
 * Declares the home screen's view and model contracts for the MVP framework. The model fetches a
 * user's bar chart, pie chart and announcement data, each as an Observable of Result. The view
 * setters take the bare data types, so whatever connects the two must take each payload out of its
 * Result.
 */
package com.taltezo.mvparms.towel.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Announcement
import com.taltezo.mvparms.towel.mvp.model.entity.BarChartData
import com.taltezo.mvparms.towel.mvp.model.entity.PieData
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        /**
         * Nullable, so callers must handle having no Context available.
         */
        val fragmentContext :Context?

        fun setBarChartData(data: BarChartData)
        fun setOrderPieChartData(data: List<PieData>)
        fun setAnnouncement(data: List<Announcement>)
    }

    interface Model : IModel {
        fun getOrderBarChartData(userId: Int): Observable<Result<BarChartData>>
        fun getOrderPieChartData(userId: Int): Observable<Result<List<PieData>>>
        fun getAnnouncementList(userId: Int): Observable<Result<List<Announcement>>>
    }
}
