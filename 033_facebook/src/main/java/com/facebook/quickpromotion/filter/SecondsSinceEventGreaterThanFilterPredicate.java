/*
 * Passes a promotion filter when at least a given number of seconds have elapsed since an
 * interstitial trigger action last occurred. The action comes from the filter's event param and
 * the threshold from its value. The last occurrence is read from UiCounters under the
 * InterstitialEvent key and its elapsed time is measured against the injected clock. One shared
 * instance is created lazily under singleton scope.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecondsSinceEventGreaterThanFilterPredicate
    extends AbstractContextualFilterPredicate {

  /**
   * Lazily created shared instance, guarded by the class lock in getInstance.
   */
  private static SecondsSinceEventGreaterThanFilterPredicate instance;
  private final UiCounters uiCounters;
  private final Clock clock;

  @Override
  public final boolean passesFilter(QuickPromotionDefinition quickPromotionDefinition, QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // A null value fails here with NullPointerException; a non-numeric value throws
    // NumberFormatException from parseLong below.
    Preconditions.checkNotNull(contextualFilter.value);
    InterstitialTrigger.Action action =
        InterstitialTrigger.Action.fromString(contextualFilter.getParams().get("event"));
    // An unrecognized event name yields false without reading any counter.
    if (action != InterstitialTrigger.Action.UNKNOWN) {
      InterstitialTrigger trigger = new InterstitialTrigger(action);
      long lastEventSeconds = uiCounters.getLastTimestampForKey("InterstitialEvent", trigger.toString());
      // The threshold in seconds is multiplied by 1000 before comparison. Example: value 60 gives
      // 60000; with clock.now() at 100000 and a stored timestamp of 30000, the difference 70000 is
      // at least 60000, so the filter passes.
      return clock.now() - lastEventSeconds >= Long.parseLong(contextualFilter.value) * 1000L;
    }
    return false;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_EVENT_GREATER_THAN;
  }

  private static SecondsSinceEventGreaterThanFilterPredicate createInstance(InjectorLike injector) {
    return new SecondsSinceEventGreaterThanFilterPredicate(UiCounters.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SecondsSinceEventGreaterThanFilterPredicate(
      UiCounters uiCounters, Clock clock) {
    this.uiCounters = uiCounters;
    this.clock = clock;
  }

  /**
   * Returns the cached instance, creating it on the first call with a non-null injector; before
   * creation, a null injector yields null. Scopes are exited in finally blocks in reverse order of
   * entry, so a failing constructor still leaves scope state balanced.
   */
  public static SecondsSinceEventGreaterThanFilterPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (SecondsSinceEventGreaterThanFilterPredicate.class) {
      if (instance == null && injector != null) {
        ScopeSet pro_scopeset = ScopeSet.get();
        byte toUnscope = pro_scopeset.enterSingletonScope();
        try {
          SingletonScope t_singleton = injector.getInstance(SingletonScope.class);
          InjectorThreadStack t_threadstack = t_singleton.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
              t_singleton.exitScope(t_threadstack);
            }
        } finally {
          pro_scopeset.exitScope(toUnscope);
        }
      }
    }
    return instance;
  }

}
