/*
 * Supplies the ClientListAdapter binding from OrderAddModule: get() passes the stored module
 * through provideInstance to provideClientListAdapter, which calls the module and refuses a null
 * result.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.ui.adapter.ClientListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientListAdapterFactory implements Factory<ClientListAdapter> {
  private final OrderAddModule module;

  public ClientListAdapterFactory(OrderAddModule module) {
    this.module = module;
  }

  @Override
  public ClientListAdapter get() {
    return provideInstance(module);
  }

  public static ClientListAdapter provideInstance(OrderAddModule module) {
    return provideClientListAdapter(module);
  }

  public static ClientListAdapterFactory create(OrderAddModule module) {
    return new ClientListAdapterFactory(module);
  }

  public static ClientListAdapter provideClientListAdapter(OrderAddModule instance) {
    // Each call reaches the module anew; whether the same adapter comes back depends on
    // OrderAddModule, not on this factory.
    return Preconditions.checkNotNull(instance.provideClientListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
