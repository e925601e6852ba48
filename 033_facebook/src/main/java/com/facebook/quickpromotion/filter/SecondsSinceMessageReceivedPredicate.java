/*
 * Passes a promotion filter while the last message-received event lies within a given number of
 * seconds of now. The threshold comes from the filter's value. The timestamp is read from
 * UiCounters under the MESSAGE_RECEIVED event name and compared with the injected clock. One
 * shared instance is created lazily under singleton scope.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecondsSinceMessageReceivedPredicate
    extends AbstractContextualFilterPredicate {

  /**
   * Lazily created shared instance, guarded by the class lock in getInstance.
   */
  private static SecondsSinceMessageReceivedPredicate instance;
  private final UiCounters uiCounters;
  private final Clock clock;

  @Override
  public final boolean passesFilter(QuickPromotionDefinition quickPromotionDefinition, QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // A null value fails here with NullPointerException; a non-numeric value throws
    // NumberFormatException from parseLong below.
    Preconditions.checkNotNull(contextualFilter.value);
    long lastMessageReceivedSeconds =
        uiCounters.getLastTimestamp(QuickPromotionUserEvent.MESSAGE_RECEIVED.toEventName());
    long nowSeconds = clock.now();
    // The window end is the stored timestamp plus the threshold times 1000, and the filter passes
    // while now has not passed it. Example: value 30 gives 30000; with a stored 100000 and now at
    // 125000, 130000 is at least 125000, so the filter passes.
    return (lastMessageReceivedSeconds + (Long.parseLong(contextualFilter.value) * 1000L))
        >= nowSeconds;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_MESSAGE_RECEIVED;
  }

  private static SecondsSinceMessageReceivedPredicate createInstance(InjectorLike injector) {
    return new SecondsSinceMessageReceivedPredicate(UiCounters.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SecondsSinceMessageReceivedPredicate(
      UiCounters uiCounters, Clock clock) {
    this.uiCounters = uiCounters;
    this.clock = clock;
  }

  /**
   * Returns the cached instance, creating it on the first call with a non-null injector; before
   * creation, a null injector yields null. Scopes are exited in finally blocks in reverse order of
   * entry.
   */
  public static SecondsSinceMessageReceivedPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (SecondsSinceMessageReceivedPredicate.class) {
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
