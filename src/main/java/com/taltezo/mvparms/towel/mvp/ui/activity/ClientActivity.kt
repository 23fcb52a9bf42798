/*
 * Form for adding a client. Name, linkman and phone are typed in. Type, source, province, city and
 * industry are picked from MaterialDialog lists, which the presenter fills through the set...List
 * callbacks. requestBasicData fills the lists at start, and choosing a province clears the city
 * and asks the presenter for that province's cities. submit maps the picked texts back to keys by
 * matching them against the loaded lists, then hands a Client to the presenter. Loading, messages
 * and closing are all carried out on the presenter's behalf.
 */
package com.taltezo.mvparms.towel.mvp.ui.activity

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.taltezo.mvparms.towel.R
import com.taltezo.mvparms.towel.component.DaggerClientComponent
import com.taltezo.mvparms.towel.di.factory.ClientModule
import com.taltezo.mvparms.towel.mvp.contract.ClientContract
import com.taltezo.mvparms.towel.mvp.model.entity.Client
import com.taltezo.mvparms.towel.mvp.model.entity.KeyValue
import com.taltezo.mvparms.towel.mvp.presenter.ClientPresenter
import com.taltezo.mvparms.towel.mvp.ui.widget.LoadingDialog

/**
 * 新增客户：类型、来源、省市与行业从列表中选取
 */
@Route(path = "/main/client_add")
class ClientActivity : BaseActivity<ClientPresenter>(), ClientContract.View {
    /**
     * Every list starts empty, so a picker opened before its data arrives shows no items.
     */
    private var clientTypes: List<KeyValue<Int, String>> = ArrayList()
    private var clientSources: List<KeyValue<Int, String>> = ArrayList()
    private var provinces: List<String> = ArrayList()
    private var cities: List<String> = ArrayList()
    private var industries: List<KeyValue<Int, String>> = ArrayList()

    /**
     * Bound in initData. These fields must not be used before it runs.
     */
    private lateinit var clientName: EditText
    private lateinit var clientLinkman: EditText
    private lateinit var clientPhone: EditText
    private lateinit var clientType: TextInputEditText
    private lateinit var clientSource: TextInputEditText
    private lateinit var clientProvince: TextInputEditText
    private lateinit var clientCity: TextInputEditText
    private lateinit var clientIndustry: TextInputEditText

    /**
     * Injects mPresenter through the Dagger component, with this activity as the view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerClientComponent.builder()
            .appComponent(appComponent)
            .module(ClientModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_client

    override fun initData(savedInstanceState: Bundle?) {
        clientName = findViewById(R.id.clientName)
        clientLinkman = findViewById(R.id.clientLinkman)
        clientPhone = findViewById(R.id.clientPhone)
        clientType = findViewById(R.id.clientType)
        clientSource = findViewById(R.id.clientSource)
        clientProvince = findViewById(R.id.clientProvince)
        clientCity = findViewById(R.id.clientCity)
        clientIndustry = findViewById(R.id.clientIndustry)
        // Each picker shows the values of its list, with a null value shown as an empty item.
        clientType.setOnClickListener { pick(R.string.clientType, clientTypes.map { it.value ?: "" }, clientType) }
        clientSource.setOnClickListener { pick(R.string.clientSource, clientSources.map { it.value ?: "" }, clientSource) }
        // Provinces and cities are plain strings, with no keys.
        clientProvince.setOnClickListener { pick(R.string.clientProvince, provinces, clientProvince) }
        clientCity.setOnClickListener { pick(R.string.clientCity, cities, clientCity) }
        clientIndustry.setOnClickListener { pick(R.string.clientIndustry, industries.map { it.value ?: "" }, clientIndustry) }
        // A new province loads its cities; the city picked before no longer fits.
        clientProvince.addTextChangedListener(object : TextWatcher {
            // Any change to the province text, including a pick of the same value again, clears
            // the city.
            override fun afterTextChanged(s: Editable) {
                clientCity.setText("")
                // The old cities are dropped before the new request, so the city picker is empty
                // until the answer arrives.
                cities = ArrayList()
                // An empty province text sends no request.
                if (s.isNotEmpty()) mPresenter!!.getAreaList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Asked last, after every listener is attached.
        mPresenter!!.requestBasicData()
    }

    private fun pick(title: Int, items: List<String>, field: TextInputEditText) {
        // The chosen item goes to SelectionTextSetter for the given field.
        MaterialDialog.Builder(this).title(title).items(items).itemsCallback(SelectionTextSetter(field)).show()
    }

    /**
     * Returns the key of the first entry whose value equals the field text. An empty field or a
     * text not in the list gives 0. Example: with types (1,"A") and (2,"B") and the field holding
     * "B", the result is 2.
     */
    private fun keyOf(list: List<KeyValue<Int, String>>, field: EditText): Int =
        list.firstOrNull { it.value == field.text.toString() }?.key ?: 0

    fun submit() {
        // A name of only spaces is rejected as well.
        if (clientName.text.isBlank()) {
            showMessage(getString(R.string.clientNameRequired))
            return
        }
        val client = Client()
        // Only the name is trimmed. Linkman and phone are sent exactly as typed.
        client.name = clientName.text.toString().trim()
        client.linkman = clientLinkman.text.toString()
        client.phone = clientPhone.text.toString()
        // A type, source or industry that was not picked is sent as 0.
        client.typeId = keyOf(clientTypes, clientType)
        client.sourceId = keyOf(clientSources, clientSource)
        client.industryId = keyOf(industries, clientIndustry)
        // Province and city are sent as text, not as keys.
        client.province = clientProvince.text.toString()
        client.city = clientCity.text.toString()
        mPresenter!!.submit(client)
    }

    override fun setClientTypeList(list: List<KeyValue<Int, String>>) {
        clientTypes = list
    }

    override fun setClientSourceList(list: List<KeyValue<Int, String>>) {
        clientSources = list
    }

    /**
     * The area list feeds the province picker.
     */
    override fun setAreaList(list: List<String>) {
        provinces = list
    }

    /**
     * Filled in answer to the getAreaList call for the chosen province.
     */
    override fun setCityList(list: List<String>) {
        cities = list
    }

    override fun setIndustryList(list: List<KeyValue<Int, String>>) {
        industries = list
    }

    override fun showLoading() {
        // LoadingDialogs is shown and hidden against this activity.
        LoadingDialog.LoadingDialogs.show(this)
    }

    override fun hideLoading() {
        LoadingDialog.LoadingDialogs.hide(this)
    }

    override fun showMessage(message: String) {
        // Messages appear as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        // Lets the presenter close the screen.
        finish()
    }
}
