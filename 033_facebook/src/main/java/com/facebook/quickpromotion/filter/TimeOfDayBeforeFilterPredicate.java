/*
 * Time-of-day filter that passes when the current time of day is at or before the filter's time.
 * It overrides isTimeInRange from TimeOfDayFilterPredicate with an inclusive upper-bound check.
 * getInstance builds a single shared instance under the class lock, inside the injector's
 * singleton scope, and every later call returns that object.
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
public class TimeOfDayBeforeFilterPredicate extends TimeOfDayFilterPredicate {
  /**
   * Assigned only under the class lock in getInstance and kept for the life of the class.
   */
  private static TimeOfDayBeforeFilterPredicate instance;

  @Inject
  public TimeOfDayBeforeFilterPredicate(SystemClock systemClock) {
    super(systemClock);
  }

  @Override
  protected boolean isTimeInRange(long nowTimeSeconds, long filterValueTimeSeconds) {
    // The bound is inclusive. With filter 7200, a now of 7200 passes and 7201 fails.
    return nowTimeSeconds <= filterValueTimeSeconds;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.TIME_OF_DAY_BEFORE;
  }

  private static TimeOfDayBeforeFilterPredicate createInstance(InjectorLike injector) {
    return new TimeOfDayBeforeFilterPredicate(SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static TimeOfDayBeforeFilterPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (TimeOfDayBeforeFilterPredicate.class) {
      // When the injector is null, nothing is created and the existing instance, possibly null, is
      // returned.
      if (instance == null && injector != null) {
        ScopeSet $previous = ScopeSet.get();
        final byte $context = $previous.enterSingletonScope();
        try {
          SingletonScope singletonUnscoper = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonUnscoper.enterScope();
          try {
            // Dependencies come from the application injector rather than the injector the caller
            // passed.
            final InjectorLike $injector = injector.getApplicationInjector();
            instance = createInstance($injector);
          } finally {
            // The finally blocks undo the two scope changes in reverse order, even when creation
            // fails.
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
