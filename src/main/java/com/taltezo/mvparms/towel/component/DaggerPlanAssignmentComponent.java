/*
 * Supplies the plan-assignment screen. The Builder needs a PlanAssignmentModule and an
 * AppComponent, initialize links lazy providers in dependency order, and inject writes the
 * presenter, layout manager and adapter into a PlanAssignmentActivity. Model, contract model,
 * view, adapter, presenter and layout manager are each cached by DoubleCheck for the component's
 * lifetime. Repository manager, Gson, Application, error handler, image loader and app manager
 * come from the AppComponent afresh on each get().
 */
package com.taltezo.mvparms.towel.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentContractModelFactory;
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentLayoutManagerFactory;
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentListAdapterFactory;
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentModule;
import com.taltezo.mvparms.towel.di.factory.PlanAssignmentViewFactory;
import com.taltezo.mvparms.towel.mvp.contract.PlanAssignmentContract;
import com.taltezo.mvparms.towel.mvp.model.PlanAssignmentModel;
import com.taltezo.mvparms.towel.mvp.model.PlanAssignmentModel_Factory;
import com.taltezo.mvparms.towel.mvp.presenter.PlanAssignmentPresenter;
import com.taltezo.mvparms.towel.mvp.ui.activity.PlanAssignmentActivity;
import com.taltezo.mvparms.towel.mvp.ui.activity.PlanAssignmentActivityInjector;
import com.taltezo.mvparms.towel.mvp.ui.adapter.PlanAssignmentListAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor is reached only from Builder.build, after both of its inputs have been
 * checked for null.
 */
public final class DaggerPlanAssignmentComponent implements PlanAssignmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached: PlanAssignmentModel_Factory runs at most once per component, whatever asks for the
   * model.
   */
  private Provider<PlanAssignmentModel> planAssignmentModel;

  private Provider<PlanAssignmentContract.Model> contractModel;

  private Provider<PlanAssignmentContract.View> contractView;

  /**
   * Assigned before the app-level wrappers, and it must be in place before the presenter factory
   * line. The cached adapter is shared by the presenter and the activity.
   */
  private Provider<PlanAssignmentListAdapter> planAssignmentListAdapterProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The first get() builds the presenter from the contract model, view, adapter and app-level
   * objects; after that, the same instance is returned.
   */
  private Provider<PlanAssignmentPresenter> planAssignmentPresenter;

  private Provider<RecyclerView.LayoutManager> recyclerLayoutManagerProvider;

  private DaggerPlanAssignmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep whatever provider references they get when created, so moving a field's
   * assignment below a line that passes it would store null there. For example,
   * planAssignmentListAdapterProvider must be set before the presenter factory is created. Nothing
   * is instantiated in this method.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.planAssignmentModel = DoubleCheck.provider(PlanAssignmentModel_Factory.create(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider));
    // The module's contract-model factory consumes the cached concrete model and exposes it as the
    // contract's Model type.
    this.contractModel =
        DoubleCheck.provider(PlanAssignmentContractModelFactory.create(builder.module, planAssignmentModel));
    this.contractView = DoubleCheck.provider(PlanAssignmentViewFactory.create(builder.module));
    this.planAssignmentListAdapterProvider =
        DoubleCheck.provider(PlanAssignmentListAdapterFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The adapter provider is the third argument here, and the positions must follow
    // PlanAssignmentPresenterFactory.create's parameter order.
    this.planAssignmentPresenter = DoubleCheck.provider(com.taltezo.mvparms.towel.mvp.presenter.PlanAssignmentPresenterFactory.create(
        contractModel,
        contractView,
        planAssignmentListAdapterProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider));
    // Only the activity consumes this layout manager; it is not passed to the presenter.
    this.recyclerLayoutManagerProvider =
        DoubleCheck.provider(PlanAssignmentLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(PlanAssignmentActivity activity) {
    injectPlanAssignmentActivity(activity);
  }

  private PlanAssignmentActivity injectPlanAssignmentActivity(PlanAssignmentActivity instance) {
    // The presenter is injected first. Because the adapter is cached, the instance injected two
    // lines down is the one the presenter factory also holds.
    BaseActivity_MembersInjector.injectMPresenter(instance, planAssignmentPresenter.get());
    PlanAssignmentActivityInjector.injectLayoutManager(instance, recyclerLayoutManagerProvider.get());
    PlanAssignmentActivityInjector.injectAdapter(instance, planAssignmentListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PlanAssignmentModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PlanAssignmentComponent build() {
      // If the module or AppComponent was never supplied, this throws IllegalStateException naming
      // it, and no component is created.
      if (module == null) {
        throw new IllegalStateException(PlanAssignmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlanAssignmentComponent(this);
    }

    public Builder planAssignmentModule(PlanAssignmentModule module) {
      // Null is rejected immediately with NullPointerException; calling this again replaces the
      // previous module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These wrappers each forward get() to one AppComponent accessor, with no caching of their own.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null coming back from the AppComponent is turned into a NullPointerException with the
      // message below.
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
