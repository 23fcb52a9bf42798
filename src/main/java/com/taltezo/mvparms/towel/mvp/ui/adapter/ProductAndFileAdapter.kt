/*
 * Keeps one list that mixes product rows and attachment rows, gives each item type its own layout,
 * and regroups the list by type after every change. Each add, insert, set, replace or new-data
 * call goes to the base adapter first and then to sortAndRefresh, which reorders mData and redraws
 * every row. A position passed in only holds until that sort runs. The products and files getters
 * read the same mData.
 */
package com.taltezo.mvparms.towel.mvp.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.mvp.model.entity.Product
import com.taltezo.mvparms.towel.mvp.model.entity.ProductAndFile
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * 产品与附件混合列表adapter，数据变动后按类型排序
 */
class ProductAndFileAdapter(data: MutableList<ProductAndFile>) :
    BaseMultiItemQuickAdapter<ProductAndFile, BaseViewHolder>(data) {

    /**
     * Maps each itemType to a row layout. bindItem handles only these two types.
     */
    init {
        addItemType(ProductAndFile.PRODUCT, R.layout.recycle_product_entry_list)
        addItemType(ProductAndFile.FILE, R.layout.recycle_filter_text_entry_list)
    }

    /**
     * Passes to addItemAt, which calls the base method directly, so this override does not call
     * itself.
     */
    override fun addData(position: Int, data: ProductAndFile) {
        addItemAt(position, data)
    }

    override fun addData(data: ProductAndFile) {
        addItem(data)
    }

    override fun convert(helper: BaseViewHolder, item: ProductAndFile) {
        bindItem(helper, item)
    }

    override fun setData(index: Int, data: ProductAndFile) {
        setItem(index, data)
    }

    /**
     * Builds a new list on each read. It holds only product items whose autoid is zero or below,
     * in their current sorted order.
     */
    val products: List<Product>
        get() {
            val list = ArrayList<Product>()
            for (item in mData) {
                if (item.itemType == ProductAndFile.PRODUCT && item.product.autoid <= 0) {
                    list.add(item.product)
                }
            }
            return list
        }

    /**
     * Works like products, but for attachments: each one with autoid zero or below becomes a File
     * built from its localPath.
     */
    val files: List<File>
        get() {
            val list = ArrayList<File>()
            for (file in mData) {
                if (file.itemType == ProductAndFile.FILE && file.attachment.autoid <= 0) {
                    list.add(File(file.attachment.localPath))
                }
            }
            return list
        }

    protected fun bindItem(helper: BaseViewHolder, data: ProductAndFile) {
        when (data.itemType) {
            ProductAndFile.PRODUCT -> {
                helper.setText(R.id.number, data.product.productNumber)
                    .setText(R.id.name, data.product.productName)
                    .setText(R.id.color, data.product.productType)
                    .setText(R.id.technical, data.product.gongYi)
                    .setText(R.id.weight, data.product.rulerInchWeightYarnCount)
            }
            ProductAndFile.FILE -> {
                // Shows fileTitle, or fileName when fileTitle is null or empty.
                helper.setText(
                    R.id.text,
                    if (TextUtils.isEmpty(data.attachment.fileTitle)) data.attachment.fileName else data.attachment.fileTitle
                )
            }
        }
    }

    /**
     * Adds through the base adapter and then sorts, so the new item ends up after the other items
     * of its own type, not at the end of the list.
     */
    fun addItem(data: ProductAndFile) {
        super.addData(data)
        sortAndRefresh()
    }

    /**
     * The item is placed at position and then sorted, so it may not stay at that index.
     */
    fun addItemAt(position: Int, data: ProductAndFile) {
        super.addData(position, data)
        sortAndRefresh()
    }

    override fun addData(position: Int, newData: Collection<ProductAndFile>) {
        super.addData(position, newData)
        sortAndRefresh()
    }

    override fun setNewData(data: MutableList<ProductAndFile>?) {
        super.setNewData(data)
        sortAndRefresh()
    }

    fun setItem(position: Int, data: ProductAndFile) {
        super.setData(position, data)
        sortAndRefresh()
    }

    override fun addData(newData: Collection<ProductAndFile>) {
        super.addData(newData)
        sortAndRefresh()
    }

    override fun replaceData(data: Collection<ProductAndFile>) {
        super.replaceData(data)
        sortAndRefresh()
    }

    /**
     * Any item type with no layout in init is still sorted here.
     */
    private fun sortAndRefresh() {
        // Sorts in ascending itemType order. Collections.sort is stable, so items of the same type
        // keep their relative order. notifyDataSetChanged then redraws every row.
        Collections.sort(mData, Comparator<ProductAndFile> { t1, t2 -> t1.itemType - t2.itemType })
        notifyDataSetChanged()
    }
}
