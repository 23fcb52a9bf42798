// Stand-in for MVPArms (not served by any registry): holds the model and the view until onDestroy.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        mModel = Preconditions.checkNotNull(model, "model is required");
        mRootView = Preconditions.checkNotNull(rootView, "rootView is required");
        onStart();
    }

    public BasePresenter(V rootView) {
        mRootView = Preconditions.checkNotNull(rootView, "rootView is required");
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    /**
     * onStart does nothing in this stub; MVPArms's registers the presenter for lifecycle and
     * EventBus events.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
