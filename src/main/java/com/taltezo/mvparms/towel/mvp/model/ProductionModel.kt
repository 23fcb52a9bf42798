/*
 * Implements ProductionContract.Model with no data methods of its own; the repository manager
 * stays with BaseModel, and onDestroy runs the base cleanup before nulling its Gson and
 * Application references.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.ProductionContract

class ProductionModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), ProductionContract.Model {

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
