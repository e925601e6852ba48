/*
 * Hands out listener wrappers that drop clicks arriving too soon after the last one passed on, all
 * timing against the clock held here. getInstance lazily builds one shared instance under the
 * class lock, inside the singleton scope, taking its clock from
 * RealtimeSinceBootClockMethodAutoProvider. Then debounce wraps each listener on its own, so the
 * 600 gap is kept per wrapper and not across wrappers.
 */
package com.facebook.stickers.ui;

import android.view.View;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Wraps View.OnClickListeners so that repeated clicks in quick succession on the same
 * wrapped listener are ignored.
 */
@Singleton
public class ClickEventDebouncer {
  private static ClickEventDebouncer instance;
  MonotonicClock clock;

  @Inject
  public ClickEventDebouncer(MonotonicClock clock) {
    this.clock = clock;
  }

  public static ClickEventDebouncer getInstance(@Nullable InjectorLike injector) {
    synchronized (ClickEventDebouncer.class) {
      // If no instance exists yet and the injector is null, this returns null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          // The saved scope is restored even if creation throws, after the singleton scope has
          // already been exited.
          scopeSet.exitScope(savedState);
        }
      }
      return instance;
    }
  }

  private static ClickEventDebouncer createInstance(InjectorLike injector) {
    return new ClickEventDebouncer(
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Wraps View.OnClickListener in debouncer.
   */
  public View.OnClickListener debounce(View.OnClickListener listener) {
    // Each call makes a new wrapper with its own last-click time, so wrapping the same listener
    // twice gives two separate gaps.
    return new ClickEventDebouncer$OnClickListenerWrapper(this, listener);
  }
}
