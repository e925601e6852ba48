/*
 * Registers this package's two quick experiments, each with a name, an experiment class and a
 * flag, and hands out the page menu redesign config. getInstance builds one process-wide instance,
 * first obtaining the cache singleton and then wrapping it. getSpecifications returns one fixed
 * static set. getPageMenuRedesignConfig delegates to the cache, so caching and clearing happen
 * there. getLazy returns a provider that defers the singleton lookup until its get is called.
 */
package com.facebook.localcontent.gating.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForLocalContentGatingModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForLocalContentGatingModule instance;
  /**
   * Built once at class load and shared by every instance; each name equals the string its
   * experiment class returns from getExperimentName, and both entries set the flag to false.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_place_question_skip_text")
              .setExperimentClass(GeneratedPlaceQuestionSkipTextQE.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("page_menu_redesign")
              .setExperimentClass(GeneratedPageMenuRedesignQE.class)
              .setFlag(false)
              .build()
      );
  private final AutoQECacheForLocalContentGatingModule cacheModule;

  private static AutoQESpecForLocalContentGatingModule create(InjectorLike injector) {
    // Building this singleton also builds the cache singleton first if it does not exist yet.
    return new AutoQESpecForLocalContentGatingModule(
      AutoQECacheForLocalContentGatingModule.getInstance(injector));
  }

  public static AutoQESpecForLocalContentGatingModule getInstance(
      @Nullable InjectorLike injector) {
    // Same double-checked locking as the cache: the volatile read skips the lock once the instance
    // exists.
    if (instance == null) {
      synchronized (AutoQESpecForLocalContentGatingModule.class) {
        if (instance == null) {
          // A null injector builds nothing and returns whatever instance already exists, possibly
          // null.
          if (injector != null) {
            // Build the singleton inside the singleton scope, then restore the previous scope state.
            ScopeSet scopeSet = ScopeSet.get();
            // Saved so the previous scope state is restored in the outer finally even if create
            // throws.
            byte previousScope = scopeSet.getScope();
            try {
              InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = create(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }

    return instance;
  }

  public static Lazy<AutoQESpecForLocalContentGatingModule> getLazy(InjectorLike injector) {
    return new Provider_AutoQESpecForLocalContentGatingModule__com_facebook_localcontent_gating_qe_AutoQESpecForLocalContentGatingModule__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public AutoQESpecForLocalContentGatingModule(AutoQECacheForLocalContentGatingModule cacheModule) {
    super();
    this.cacheModule = cacheModule;
  }

  public final GeneratedPageMenuRedesignQE$Config getPageMenuRedesignConfig() {
    // The cache reaches the controller only on the first call or after clearConfig; every other
    // call returns the stored config.
    return this.cacheModule.getPageMenuRedesignConfig();
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
