/*
 * Declares what the client form's presenter needs. Model fetches the client type, source, industry
 * and area option lists and submits a Client, each as an Observable of Result keyed by userId.
 * View receives each list through its matching setter, and the area list goes to setAreaList or
 * setCityList depending on whether a province was given.
 */
package com.taltezo.mvparms.towel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

interface ClientContract {
    interface View : IView {
        fun setClientTypeList(list: List<KeyValue<Int, String>>)

        fun setClientSourceList(list: List<KeyValue<Int, String>>)

        /**
         * The provinces.
         */
        fun setAreaList(list: List<String>)

        /**
         * The cities of the picked province.
         */
        fun setCityList(list: List<String>)

        fun setIndustryList(list: List<KeyValue<Int, String>>)
    }

    interface Model : IModel {
        fun getClientTypeList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

        fun getClientSourceList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

        /**
         * Without a province the provinces, otherwise the cities of that province.
         */
        fun getAreaList(userId: Int, province: String?): Observable<Result<List<String>>>

        fun getClientIndustryList(userId: Int): Observable<Result<List<KeyValue<Int, String>>>>

        /**
         * The Boolean inside Result is nullable, so a caller has to handle null apart from true
         * and false.
         */
        fun submit(userId: Int, client: Client): Observable<Result<Boolean?>>
    }
}
