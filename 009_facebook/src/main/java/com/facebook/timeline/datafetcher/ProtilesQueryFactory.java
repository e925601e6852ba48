/*
 * Creates one shared factory through the dependency injector and uses it to build protiles queries
 * whose limits come from the timeline A/B test config. getInstance builds the instance at most
 * once under the singleton scope. fetchProtilesQuery reads the config on each call and returns
 * null while it is disabled.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.abtest.TimelineProtilesExperimentUniverse$Config;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQL$TimelineProtilesQueryString;
import com.facebook.timeline.protiles.util.ProtilesQueryBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProtilesQueryFactory {

  /**
   * Volatile so the unlocked first check in getInstance sees an instance that another thread has
   * fully built.
   */
  private static volatile ProtilesQueryFactory instance;

  private final Provider<ProtilesQueryBuilder> queryBuilderProvider;
  private final AutoQESpecForTimelineAbTestModule abTestModule;

  @Inject
  public ProtilesQueryFactory(
      Provider<ProtilesQueryBuilder> queryBuilderProvider,
      AutoQESpecForTimelineAbTestModule abTestModule) {

    this.queryBuilderProvider = queryBuilderProvider;
    this.abTestModule = abTestModule;
  }

  /**
   * With no instance yet and a null injector this returns null; once an instance exists, the
   * injector argument is ignored. Both scopes are entered before creation and exited in reverse
   * order from finally blocks, so a failure in create still restores them.
   */
  public static ProtilesQueryFactory getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ProtilesQueryFactory.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopes = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Built from the application injector rather than the injector passed in.
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(oldScopes);
          }
        }
      }
    }
    return instance;
  }

  private static ProtilesQueryFactory create(
      InjectorLike injector) {
    return new ProtilesQueryFactory(
        ProtilesQueryBuilder.getProvider(injector),
        (AutoQESpecForTimelineAbTestModule) AutoQESpecForTimelineAbTestModule.getInstance(injector));
  }

  /**
   * @return null if the protiles experiment config is disabled
   */
  @Nullable
  public final FetchProtilesGraphQL$TimelineProtilesQueryString fetchProtilesQuery(
      String sids) {

    // Read on every call rather than stored in the factory.
    TimelineProtilesExperimentUniverse$Config config = abTestModule.getProtilesConfig();
    if (!config.enabled) {
      return null;
    }

    // A builder is taken from the provider for each query; sids and the config's maxProtiles,
    // maxItems and imageSize pass through unchanged.
    return queryBuilderProvider.get()
        .buildQuery(sids,
            config.maxProtiles,
            config.maxItems,
            config.imageSize);
  }
}
