/*
 * Marks a premium-videos feed unit as no longer being a first view. setVideoFirstView queues a
 * fire-and-forget SET_VIDEO_FIRST_VIEW service operation carrying the unit's cache id and type. It
 * then returns a rebuilt copy of the unit with the first-view flag cleared. One lazily created
 * shared instance holds the operation factory, which is its only state.
 */
package com.facebook.feed.video.service;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.SetVideoFirstViewParams;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit$Builder;

/**
 * Handles any cache updates necessary for premium videos.
 */
@Singleton
@ThreadSafe
public class PremiumVideosCacheUpdater {
  private final BlueServiceOperationFactory operationFactory;
  private static PremiumVideosCacheUpdater instance;

  private static PremiumVideosCacheUpdater create(InjectorLike injector) {
    return new PremiumVideosCacheUpdater(
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  /**
   * Returns the shared instance and creates it on the first call that passes a non-null injector.
   * Until then a null injector yields null. Locking on the class stops two threads from both
   * creating it. The nested finally blocks restore the thread's singleton scope and saved scope
   * state even if creation throws.
   */
  public static PremiumVideosCacheUpdater getInstance(@Nullable InjectorLike injector) {
    synchronized (PremiumVideosCacheUpdater.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  @Inject
  public PremiumVideosCacheUpdater(
      BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * Leaves the given unit untouched and returns a new one, so callers must use the result. The
   * operation is started but not awaited, so the returned unit can show the cleared flag before
   * the cache does.
   */
  public GraphQLPremiumVideosFeedUnit setVideoFirstView(GraphQLPremiumVideosFeedUnit mutablePremiumVideosFeedUnit) {
    SetVideoFirstViewParams setVideoFirstViewParams = new SetVideoFirstViewParams(
        mutablePremiumVideosFeedUnit.getCacheId(),
        mutablePremiumVideosFeedUnit.getType(),
        false); 

    Bundle params = new Bundle();
    params.putParcelable("setVideoFirstViewParamsKey", setVideoFirstViewParams);

    BlueServiceOperationFactory.Operation operation =
        operationFactory.newInstance(FeedOperationTypes.SET_VIDEO_FIRST_VIEW, params);
    // With fire-and-forget, no result or failure from the operation ever reaches this method.
    operation.setFireAndForget(true);
    operation.start();

    GraphQLPremiumVideosFeedUnit$Builder updatedFeedUnit = GraphQLPremiumVideosFeedUnit$Builder.from(
        mutablePremiumVideosFeedUnit);
    updatedFeedUnit.setIsVideoFirstView(false);

    return updatedFeedUnit.build();
  }
}
