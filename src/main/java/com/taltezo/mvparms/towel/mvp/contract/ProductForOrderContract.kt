/*
 * Declares the contract for picking stock products for an order. Model has one loader per option
 * list: style, yarn count, crafts, variety, deviation, edge seam, logo, factory area, size, bale
 * and jacquard. Each loader is keyed by userId and feeds the View setter of the same name. A paged
 * stock search takes the chosen filters, each nullable, and View also shows the refresh state.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.Stock
import io.reactivex.Observable

interface ProductForOrderContract {
    interface View : IView {
        fun setStyleData(list: MutableList<KeyValue<Int, String>>)
        fun setYarnCountData(list: MutableList<KeyValue<Int, String>>)
        fun setCraftsData(list: MutableList<KeyValue<Int, String>>)
        fun setVarietyData(list: MutableList<KeyValue<Int, String>>)
        fun setDeviationData(list: MutableList<KeyValue<Int, String>>)
        fun setEdgeSeamData(list: MutableList<KeyValue<Int, String>>)
        fun setLogoData(list: MutableList<KeyValue<Int, String>>)
        fun setFactoryAreaData(list: MutableList<KeyValue<Int, String>>)
        fun setSizeData(list: MutableList<KeyValue<Int, String>>)
        fun setBaleData(list: MutableList<KeyValue<Int, String>>)

        fun setJacquardData(list: MutableList<KeyValue<Int, String>>)

        fun setRefreshing(refreshing: Boolean)
    }

    interface Model : IModel {
        /**
         * Each loader returns a whole option list for the user with no paging argument, unlike
         * getStockList, which pages from lastItemId.
         */
        fun getStyleList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getYarnCountList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getCraftsList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getVarietyList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getDeviationList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getEdgeSeamList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getLogoList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getFactoryAreaList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getSizeList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getBaleList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>
        fun getJacquardList(userId: Int): Observable<Result<MutableList<KeyValue<Int, String>>>>

        /**
         * Filters are typed in two ways: factoryAreaId is an Int id, crafts, yarnCount, variety
         * and color are Strings, and weight, width and height are Ints. A picked KeyValue option
         * therefore has to be passed as its Int key or as a String, whichever the parameter takes.
         */
        fun getStockList(lastItemId: Int, userId: Int, factoryAreaId: Int?, productInformation: String?,
                         crafts: String?, yarnCount: String?, variety: String?, weight: Int?,
                         width: Int?, height: Int?, color: String?): Observable<Result<MutableList<Stock>>>
    }
}
