/*
 * Feeds the add-order screen through OrderService. It looks up clients by an optional name and
 * sends a new order as one multipart request. submitOrder serializes with the Gson held by the
 * model, so it has to run before onDestroy clears that reference, or mGson!! throws.
 */
package com.taltezo.mvparms.towel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.taltezo.mvparms.towel.mvp.contract.OrderAddContract
import com.taltezo.mvparms.towel.mvp.model.api.service.OrderService
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.Order
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.Result
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class OrderAddModel(
    repositoryManager: IRepositoryManager,
    private var mGson: Gson?,
    private var mApplication: Application?
) : BaseModel(repositoryManager), OrderAddContract.Model {

    /**
     * The cast changes only the declared type. With erased generics, no element of the list is
     * checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getClientList(userId: Int, name: String?): Observable<Result<MutableList<Client>>> =
        mRepositoryManager.obtainRetrofitService(OrderService::class.java)
            .getClientList(userId, name) as Observable<Result<MutableList<Client>>>

    /**
     * The order and its new products go as JSON parts, each new attachment as a file part.
     */
    override fun submitOrder(userId: Int, clientId: Int, order: Order, products: List<Product>, files: List<File>): Observable<Result<Boolean?>> {
        val json = MediaType.parse("application/json; charset=utf-8")
        // Each file becomes one part, all under the field name File and typed
        // application/octet-stream. An empty files list sends no file parts.
        val parts = files.map {
            MultipartBody.Part.createFormData("File", it.name, RequestBody.create(MediaType.parse("application/octet-stream"), it))
        }
        // The order body comes before the products body in the call, and the same Gson instance
        // serializes both.
        return mRepositoryManager.obtainRetrofitService(OrderService::class.java).submitOrder(
            userId, clientId,
            RequestBody.create(json, mGson!!.toJson(order)),
            RequestBody.create(json, mGson!!.toJson(products)),
            parts
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
