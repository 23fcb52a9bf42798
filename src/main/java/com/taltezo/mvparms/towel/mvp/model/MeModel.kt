/*
 * Implements MeContract.Model: password changes go through UserService from BaseModel's repository
 * manager and come back as an Observable of the server's Result; onDestroy drops the Gson and
 * Application references.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.MeContract
import com.taltezo.mvparms.towel.mvp.model.api.service.UserService
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable

class MeModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), MeContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }

    override fun changePassword(
        userId: Int,
        oldPassword: String,
        newPassword: String
    ): Observable<Result<Boolean>> {
        // Both passwords are passed through unchanged; the service source is built at call time,
        // and flatMap re-emits its Results once the returned Observable is subscribed.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(UserService::class.java).changePassword(
                userId,
                oldPassword,
                newPassword
            )
        )
            .flatMap {
                return@flatMap it
            }
    }
}
