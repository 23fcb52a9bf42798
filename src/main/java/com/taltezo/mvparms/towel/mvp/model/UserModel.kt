/*
 * Logs a user in and pages user entries, both straight from UserService with no mapping. Unlike
 * every other model here, it takes no Gson or Application and overrides no onDestroy.
 */
package com.taltezo.mvparms.towel.mvp.model

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.UserContract
import com.taltezo.mvparms.towel.mvp.model.api.service.UserService
import com.taltezo.mvparms.towel.mvp.model.entity.GitHubUser
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import com.taltezo.mvparms.towel.mvp.model.entity.User
import io.reactivex.Observable

class UserModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserContract.Model {

    override fun login(account: String, password: String): Observable<Result<User>> =
            mRepositoryManager.obtainRetrofitService(UserService::class.java).login(account, password)

    /**
     * lastItemId is forwarded as given to the service's getUserList.
     */
    override fun getUsers(lastItemId: Int): Observable<Result<List<GitHubUser>>> =
            mRepositoryManager.obtainRetrofitService(UserService::class.java).getUserList(lastItemId)
}
