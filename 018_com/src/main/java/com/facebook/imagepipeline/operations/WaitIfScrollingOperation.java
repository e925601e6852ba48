/*
 * Delays the next step of a pipeline while scrolling is in progress. execute ignores its input,
 * parameter and priority, and returns whatever future WaitIfScrollingManager.waitIfScrolling
 * gives. getInstance lazily builds one shared instance from the injector, using the same scoped
 * pattern as the other operations.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An operation which signals to run the next operation after finished scrolling.
 */
@Singleton
@DoNotStrip
public class WaitIfScrollingOperation implements Operation<Void, Void, Void> {

  /**
   * Stays null until getInstance is called with a non-null injector; written only under the class
   * lock.
   */
  private static WaitIfScrollingOperation instance;

  private final WaitIfScrollingManager manager;

  private static WaitIfScrollingOperation createInstance(InjectorLike injector) {
    return new WaitIfScrollingOperation(
        WaitIfScrollingManager.getInstance(injector));
  }

  @Inject
  public WaitIfScrollingOperation(final WaitIfScrollingManager manager) {
    this.manager = manager;
  }

  /**
   * Lazily creates the singleton inside the singleton scope of the given injector.
   */
  public static WaitIfScrollingOperation getInstance(@Nullable InjectorLike injector) {
    // A null injector before first creation returns null rather than failing.
    synchronized (WaitIfScrollingOperation.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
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
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  @Override
  public ListenableFuture<ResultWithExtra<Void>> execute(
      final Void input,
      final Void ignored,
      final Priority ignoredPriority) {
    // The returned future comes straight from the manager, so when it completes and what it holds
    // are decided there.
    return manager.waitIfScrolling();
  }
}
