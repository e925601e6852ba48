/*
 * Passes a promotion only when the pull-to-refresh counter reports at least a minimum number of
 * refreshes within a timeframe, and it reads both numbers from the filter's params map. It is a
 * singleton: getInstance lazily creates one instance under a class lock and reuses it after that.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.counters.PullToRefreshCounter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ManualNewsfeedRefreshFilterPredicate extends AbstractContextualFilterPredicate {
  private final PullToRefreshCounter pullToRefreshCounter;

  private static ManualNewsfeedRefreshFilterPredicate createInstance(InjectorLike injector) {
    return new ManualNewsfeedRefreshFilterPredicate(
        PullToRefreshCounter.getInstance(injector));
  }

  @Inject
  public ManualNewsfeedRefreshFilterPredicate(
      PullToRefreshCounter pullToRefreshCounter) {
    this.pullToRefreshCounter = pullToRefreshCounter;
  }

  /**
   * Holds the shared instance, which is created lazily and guarded by the class lock in
   * getInstance.
   */
  private static ManualNewsfeedRefreshFilterPredicate instance;

  /**
   * If the injector is null and no instance exists yet, this returns null. Once the instance is
   * set, the injector argument is ignored.
   */
  public static ManualNewsfeedRefreshFilterPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (ManualNewsfeedRefreshFilterPredicate.class) {
      if (instance == null && injector != null) {
        // Creation runs inside the thread's singleton scope and the injector's SingletonScope. The
        // nested finally blocks restore both scopes even when createInstance throws. In that case
        // instance stays null and the next call tries again.
        ScopeSet $scopeSet = ScopeSet.get();
        byte previousScope =
            $scopeSet.enterSingletonScope();
        try {
          SingletonScope $singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack $stack = $singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            $singletonScope.exitScope($stack);
          }
        } finally {
          $scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Override
  public Type getFilterType() {
    return Type.MIN_MANUAL_NEWSFEED_REFRESHES;
  }

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {

    Preconditions.checkNotNull(filter.getParams());
    Map<String, String> params = filter.getParams();
    // Both keys must be present and numeric. A missing key or a value that is not a number makes
    // parseLong or parseInt throw NumberFormatException, because the non-null check above covers
    // only the map itself.
    long timeframe = Long.parseLong(params.get("timeframe"));
    int minRefreshes = Integer.parseInt(params.get("min_refreshes"));

    // Example: with min_refreshes "3", four counted refreshes in the timeframe pass and two fail.
    // With min_refreshes "0", any non-negative count passes.
    return pullToRefreshCounter.countRefreshesWithin(timeframe) >= minRefreshes;
  }
}
