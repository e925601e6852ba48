/*
 * Holds a single process-wide on/off switch. It is created lazily once getInstance receives a
 * non-null injector, and built inside the injector's singleton scope with the prior scope restored
 * afterwards.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutUtil {

  private static FlyoutUtil instance;

  public static FlyoutUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (FlyoutUtil.class) {
      // A null injector before the first creation returns null and leaves later calls free to
      // create the instance.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }

    return instance;
  }

  private static FlyoutUtil createInstance(InjectorLike injector) {
    return new FlyoutUtil();
  }

  @Inject
  public FlyoutUtil() {
  }

  /**
   * Starts true, so isEnabled reports true until a caller passes false to setEnabled on the shared
   * instance. The value is held only in memory.
   */
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
