/*
 * Adapts AllocatedPlanModule's view provision to Dagger's Factory interface. get() goes through
 * provide(), provideInstance() and getView() to the module call. The static methods let a caller
 * use a module directly without creating a factory.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.AllocatedPlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AllocatedPlanContract.View from AllocatedPlanModule. Each get() asks the module again.
 */
public final class AllocatedPlanViewFactory implements Factory<AllocatedPlanContract.View> {
    /**
     * This field is fixed at construction, and every provide() call reads it.
     */
    private final AllocatedPlanModule module;

    public AllocatedPlanViewFactory(AllocatedPlanModule module) {
        this.module = module;
    }

    @Override
    public AllocatedPlanContract.View get() {
        return provide();
    }

    public AllocatedPlanContract.View provide() {
        return provideInstance(module);
    }

    public static AllocatedPlanContract.View provideInstance(AllocatedPlanModule module) {
        return getView(module);
    }

    public static AllocatedPlanContract.View getView(AllocatedPlanModule instance) {
        // A null view throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAllocatedPlanView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on each call. Identical calls return separate objects that share the
     * same module.
     */
    public static AllocatedPlanViewFactory create(AllocatedPlanModule module) {
        return new AllocatedPlanViewFactory(module);
    }
}
