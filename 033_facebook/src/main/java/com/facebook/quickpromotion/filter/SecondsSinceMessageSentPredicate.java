/*
 * Passes a promotion filter while the last message-sent event lies within a given number of
 * seconds of now. The threshold comes from the filter's value. The timestamp is read from
 * UiCounters under the MESSAGE_SENT event name and compared with the injected clock. One shared
 * instance is created lazily under singleton scope.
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
public class SecondsSinceMessageSentPredicate
    extends AbstractContextualFilterPredicate {

  /**
   * Lazily created shared instance, guarded by the class lock in getInstance.
   */
  private static SecondsSinceMessageSentPredicate instance;
  private final UiCounters uiCounters;
  private final Clock clock;

  @Override
  public final boolean passesFilter(QuickPromotionDefinition quickPromotionDefinition, QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // A null value fails here with NullPointerException; a non-numeric value throws
    // NumberFormatException from parseLong below.
    Preconditions.checkNotNull(contextualFilter.value);
    long lastMessageSeconds =
        uiCounters.getLastTimestamp(QuickPromotionUserEvent.MESSAGE_SENT.toEventName());
    long nowSeconds = clock.now();
    // The window end is the stored timestamp plus the threshold times 1000. Example: value 10
    // gives 10000; with a stored 100000 and now at 115000, 110000 is less than 115000, so the
    // filter fails.
    return (lastMessageSeconds + (Long.parseLong(contextualFilter.value) * 1000L))
        >= nowSeconds;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_MESSAGE_SENT;
  }

  private static SecondsSinceMessageSentPredicate createInstance(InjectorLike injector) {
    return new SecondsSinceMessageSentPredicate(UiCounters.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SecondsSinceMessageSentPredicate(
      UiCounters uiCounters, Clock clock) {
    this.uiCounters = uiCounters;
    this.clock = clock;
  }

  /**
   * Returns the cached instance, creating it on the first call with a non-null injector; before
   * creation, a null injector yields null. Scopes are exited in finally blocks in reverse order of
   * entry.
   */
  public static SecondsSinceMessageSentPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (SecondsSinceMessageSentPredicate.class) {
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
