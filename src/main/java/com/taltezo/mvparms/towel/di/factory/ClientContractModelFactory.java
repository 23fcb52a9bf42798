/*
 * Resolves a ClientModel on demand and routes it through ClientModule. A call runs get(),
 * provide() and provideInstance(), then provideClientModel(), which calls the module and rejects a
 * null. Nothing is cached, so each get() returns whatever the module gives for a freshly resolved
 * model.
 */
package com.taltezo.mvparms.towel.di.factory;

import com.taltezo.mvparms.towel.mvp.contract.ClientContract;
import com.taltezo.mvparms.towel.mvp.model.ClientModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ClientContract.Model by passing the ClientModel from modelProvider to
 * ClientModule.provideClientModel.
 */
public final class ClientContractModelFactory implements Factory<ClientContract.Model> {
  private final ClientModule module;

  private final Provider<ClientModel> modelProvider;

  /**
   * Both arguments are stored unchecked, so a null one fails only when get() first runs.
   */
  public ClientContractModelFactory(ClientModule module, Provider<ClientModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClientContract.Model get() {
    return provide();
  }

  public ClientContract.Model provide() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Static, so the result can be built from a module and provider without a factory object.
   */
  public static ClientContract.Model provideInstance(ClientModule module, Provider<ClientModel> modelProvider) {
    // modelProvider is queried on each call, before the module method runs.
    return provideClientModel(module, modelProvider.get());
  }

  public static ClientContract.Model provideClientModel(ClientModule instance, ClientModel model) {
    // A null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideClientModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same two arguments.
   */
  public static ClientContractModelFactory create(ClientModule module, Provider<ClientModel> modelProvider) {
    return new ClientContractModelFactory(module, modelProvider);
  }
}
