// Stand-in for MVPArms (not served by any registry): a view whose subject emits true when it is destroyed (false while it lives).
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.BehaviorSubject;

public interface Lifecycleable {
    BehaviorSubject<Boolean> provideLifecycleSubject();
}
