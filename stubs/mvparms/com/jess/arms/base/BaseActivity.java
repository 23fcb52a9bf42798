// Stand-in for MVPArms (not served by any registry): an activity that sets up its component, layout and data, and ends its presenter on destroy.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements Lifecycleable {
    private final BehaviorSubject<Boolean> mLifecycleSubject = BehaviorSubject.createDefault(false);
    private Unbinder mUnbinder;
    @Inject
    protected P mPresenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    /** The lifecycle event goes first, so bound streams end while the presenter still has its view. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLifecycleSubject.onNext(true);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public BehaviorSubject<Boolean> provideLifecycleSubject() {
        return mLifecycleSubject;
    }
}
