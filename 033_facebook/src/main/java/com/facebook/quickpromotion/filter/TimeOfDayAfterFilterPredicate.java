/*
 * Time-of-day filter that passes when the current time of day is at or after the filter's time. It
 * overrides isTimeInRange from TimeOfDayFilterPredicate with an inclusive lower-bound check.
 * getInstance creates one shared instance under the class lock, inside the injector's singleton
 * scope, and later calls return that same object.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.SystemClock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeOfDayAfterFilterPredicate extends TimeOfDayFilterPredicate {
  /**
   * Written only inside the synchronized block of getInstance and never reset once set.
   */
  private static TimeOfDayAfterFilterPredicate instance;

  @Inject
  public TimeOfDayAfterFilterPredicate(SystemClock systemClock) {
    super(systemClock);
  }

  @Override
  protected boolean isTimeInRange(long nowTimeSeconds, long filterValueTimeSeconds) {
    // An equal time counts as in range. With now 3600 and filter 3600 the result is true; with now
    // 3599 it is false.
    return nowTimeSeconds >= filterValueTimeSeconds;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.TIME_OF_DAY_AFTER;
  }

  private static TimeOfDayAfterFilterPredicate createInstance(InjectorLike injector) {
    return new TimeOfDayAfterFilterPredicate(SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static TimeOfDayAfterFilterPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (TimeOfDayAfterFilterPredicate.class) {
      // A null injector skips creation, so the caller gets whatever instance already exists, which
      // may be null.
      if (instance == null && injector != null) {
        ScopeSet $previous = ScopeSet.get();
        final byte $context = $previous.enterSingletonScope();
        try {
          SingletonScope singletonUnscoper = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonUnscoper.enterScope();
          try {
            // The application injector, not the one passed in, supplies the dependencies of the
            // shared instance.
            final InjectorLike $injector = injector.getApplicationInjector();
            instance = createInstance($injector);
          } finally {
            // The inner scope is exited before the outer one in the finally below, so both scopes
            // are restored in reverse order even if createInstance throws.
            singletonUnscoper.exitScope(threadStack);
          }
        } finally {
          $previous.exitScope($context);
        }
      }
    }
    return instance;
  }
}
