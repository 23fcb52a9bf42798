/*
 * Supplies a RecyclerView.LayoutManager for injection by forwarding each request to
 * AllocatedPlanModule.provideLayoutManager. get(), provide() and provideInstance() only delegate,
 * in that order, down to the null-checked module call. Nothing is cached, so the module is asked
 * again on every get().
 */
package com.taltezo.mvparms.towel.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllocatedPlanLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    /**
     * Held for the factory's whole lifetime; every request goes through this one module object,
     * and it is set only by the constructor.
     */
    private final AllocatedPlanModule module;

    public AllocatedPlanLayoutManagerFactory(AllocatedPlanModule module) {
        this.module = module;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provide();
    }

    public RecyclerView.LayoutManager provide() {
        return provideInstance(module);
    }

    public static RecyclerView.LayoutManager provideInstance(AllocatedPlanModule module) {
        return provideLayoutManager(module);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(AllocatedPlanModule instance) {
        // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
        // with this message, so a caller never receives a null manager.
        return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AllocatedPlanLayoutManagerFactory create(AllocatedPlanModule module) {
        return new AllocatedPlanLayoutManagerFactory(module);
    }
}
