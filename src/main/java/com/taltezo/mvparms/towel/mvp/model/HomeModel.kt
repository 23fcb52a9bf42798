/*
 * Supplies the home screen with order bar-chart data, order pie-chart slices and announcements for
 * a user. Each is a direct pass-through to HomeService.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.HomeContract
import com.taltezo.mvparms.towel.mvp.model.api.service.HomeService
import com.taltezo.mvparms.towel.mvp.model.entity.Announcement
import com.taltezo.mvparms.towel.mvp.model.entity.BarChartData
import com.taltezo.mvparms.towel.mvp.model.entity.PieData
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class HomeModel(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) :
        BaseModel(repositoryManager), HomeContract.Model {

    /**
     * This is a getter, not a stored value: each access asks the repository manager for
     * HomeService again, so the model keeps no service reference.
     */
    private val service get() = mRepositoryManager.obtainRetrofitService(HomeService::class.java)

    /**
     * The Observable comes straight from HomeService, with no mapping or casting.
     */
    override fun getOrderBarChartData(userId: Int): Observable<Result<BarChartData>> = service.getOrderBarChartData(userId)

    override fun getOrderPieChartData(userId: Int): Observable<Result<List<PieData>>> = service.getOrderPieChartData(userId)

    override fun getAnnouncementList(userId: Int): Observable<Result<List<Announcement>>> = service.getAnnouncementList(userId)

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
