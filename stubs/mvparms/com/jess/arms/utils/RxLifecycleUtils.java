// Stand-in for MVPArms (not served by any registry): ends a stream when the view (a BaseActivity or BaseFragment) is destroyed.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("The view is neither a BaseActivity nor a BaseFragment");
        }
        return RxLifecycle.bindUntilEvent(((Lifecycleable) view).provideLifecycleSubject(), Boolean.TRUE);
    }
}
