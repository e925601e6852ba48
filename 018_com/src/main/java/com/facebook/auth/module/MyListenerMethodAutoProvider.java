/*
 * Supplies the MyListener from LoggedInUserModule.provideMyListener in two ways. get() calls that
 * method directly on each call. getSingletonListener creates the listener on first demand and
 * keeps it in a static field shared by the whole class.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.impl.ViewerContextManagerImpl.MyListener;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public final class MyListenerMethodAutoProvider extends AbstractProvider<MyListener> {
  private static MyListener listenerInstance;

  public MyListener getListener() {
    return LoggedInUserModule.provideMyListener();
  }

  private static MyListener createListener(
      InjectorLike injector) {
    return LoggedInUserModule.provideMyListener();
  }

  /**
   * The class lock covers the whole check-and-create, so at most one listener is ever stored. A
   * null injector skips creation and returns whatever is cached, which may still be null. If
   * creation throws, the field stays null and a later call retries.
   */
  public static MyListener getSingletonListener(@Nullable InjectorLike injector) {
    synchronized (MyListenerMethodAutoProvider.class) {
      if (listenerInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScopeFlags = scopeSet.enterSingletonScope();
        try {
          // Creation runs inside both the singleton scope flags and the SingletonScope thread
          // stack. Each is undone in its own finally block, innermost first.
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            listenerInstance = MyListenerMethodAutoProvider.createListener(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(oldScopeFlags);
        }
      }
    }
    return listenerInstance;
  }

  @Override
  public MyListener get() {
    return getListener();
  }
}
