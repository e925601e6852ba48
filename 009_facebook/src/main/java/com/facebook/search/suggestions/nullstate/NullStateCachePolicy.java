/*
 * Judges the age of cached null-state data against an injected clock, held as one lazily built
 * application-wide instance. isFresh and isStillValid apply the same rule. getInstance creates the
 * instance at most once under a class lock, inside the singleton scope, using the application
 * injector.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NullStateCachePolicy {
  private static volatile NullStateCachePolicy instance;
  private final Clock clock;

  private static NullStateCachePolicy createInstance(InjectorLike injectorLike) {
    return new NullStateCachePolicy(SystemClockMethodAutoProvider.getInstance(injectorLike));
  }

  @Inject
  public NullStateCachePolicy(Clock clock) {
    this.clock = clock;
  }

  // Entries stay valid for one hour.
  public final boolean isFresh(long timestamp) {
    // Example: now 10,000,000 and timestamp 6,400,000 differ by exactly 3,600,000, which still
    // counts. A timestamp later than now gives a negative difference and also passes.
    return this.clock.now() - timestamp <= 3600000;
  }

  public static NullStateCachePolicy getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (NullStateCachePolicy.class) {
        // Rechecked under the lock so that two racing threads build only one instance. With a null
        // injector and no instance yet, null is returned.
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte state = scopeSet.getScope();
          try {
            // The finally blocks restore both the singleton scope and the previous scope state
            // even when construction throws.
            InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
            try {
              instance = NullStateCachePolicy.createInstance(injectorLike.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(state);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Applies the same rule as isFresh, with the same one-hour window and the same example numbers.
   */
  public final boolean isStillValid(long timestamp) {
    return this.clock.now() - timestamp <= 3600000;
  }
}
