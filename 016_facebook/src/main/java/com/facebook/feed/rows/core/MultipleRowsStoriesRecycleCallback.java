/*
 * Releases a view's binding when the view is recycled: apply removes the view's binder from the
 * shared ViewBindingsMap and, if one was recorded, calls that binder's unbind on the view.
 * getInstance builds one shared callback lazily under the class lock. It enters the singleton
 * scope and a SingletonScope thread stack around creation and leaves both in finally blocks, so
 * scope state is restored even if construction throws.
 */
package com.facebook.feed.rows.core;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultipleRowsStoriesRecycleCallback implements Function<View, Void> {
  /**
   * Set on the first getInstance call that has an injector, then returned by every later call.
   */
  private static MultipleRowsStoriesRecycleCallback instance;
  private final ViewBindingsMap viewBindingsMap;

  @Inject
  public MultipleRowsStoriesRecycleCallback(ViewBindingsMap viewBindingsMap) {
    this.viewBindingsMap = viewBindingsMap;
  }

  @Override
  public Void apply(@Nullable View view) {
    // Null when the view was never bound or was bound to Binders.noOp(); such views are skipped.
    final Binder<View> binder = viewBindingsMap.unbind(view);
    if (binder != null) {
      binder.unbind(view);
    }
    // Function requires a return value, but the callback has nothing to produce.
    return null;
  }

  public static MultipleRowsStoriesRecycleCallback getInstance(@Nullable InjectorLike injector) {
    synchronized (MultipleRowsStoriesRecycleCallback.class) {
      // With no instance yet and a null injector, nothing is built and null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previous);
        }
      }
    }
    return instance;
  }

  private static MultipleRowsStoriesRecycleCallback createInstance(InjectorLike injector) {
    return new MultipleRowsStoriesRecycleCallback(ViewBindingsMap.getInstance(injector));
  }
}
