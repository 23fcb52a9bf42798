/*
 * Gives Dagger the home screen's View, its model under the contract's Model type, an empty
 * quick-entry list and a quick-entry adapter.
 */
package com.taltezo.mvparms.towel.di.factory

import com.taltezo.mvparms.towel.mvp.contract.HomeContract
import com.taltezo.mvparms.towel.mvp.model.HomeModel
import com.taltezo.mvparms.towel.mvp.model.entity.QuickEntryItem
import com.taltezo.mvparms.towel.mvp.ui.adapter.QuickEntryAdapter
import dagger.Module
import dagger.Provides

@Module
//构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给Presenter
class HomeModule(private val view: HomeContract.View) {

    @Provides
    fun provideHomeView(): HomeContract.View {
        return view
    }

    @Provides
    fun provideHomeModel(model: HomeModel): HomeContract.Model {
        return model
    }

    /**
     * 提供一个集合数据
     */
    @Provides
    fun provideQuickEntryList():List<QuickEntryItem>{
        // Each call returns its own new empty list, and nothing here links it to the separate list
        // given to the adapter below.
        return ArrayList<QuickEntryItem>()
    }

    /**
     * 注入一个Adapter
     */
    @Provides
    fun provideQuickEntryAdapter():QuickEntryAdapter{
        return QuickEntryAdapter(ArrayList())
    }


}
