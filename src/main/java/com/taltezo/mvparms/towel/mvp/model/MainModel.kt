/*
 * Implements MainContract.Model: feedback goes through UserService, obtained from BaseModel's
 * repository manager, and comes back as an Observable of the server's Result; onDestroy drops the
 * Gson and Application references.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.MainContract
import com.taltezo.mvparms.towel.mvp.model.api.service.UserService
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class MainModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), MainContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun submitFeedback(userId: Int, feedback: String): Observable<Result<Boolean>> {
        // The service call runs here, when this method is called; flatMap subscribes to the source
        // it returns only when the returned Observable is subscribed.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(UserService::class.java)
                .submitFeedback(userId, feedback)
        )
            .flatMap {
                return@flatMap it
            }
    }
}
