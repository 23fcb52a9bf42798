/*
 * Implements BusinessContract.Model with no methods of its own. It keeps the Gson and Application
 * passed to its constructor and clears both in onDestroy after BaseModel's own cleanup.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.BusinessContract

class BusinessModel(repositoryManager: IRepositoryManager, private var mGson: Gson?, private var mApplication: Application?) :
        BaseModel(repositoryManager), BusinessContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
