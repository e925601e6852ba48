/*
 * Holds a process-wide switch for whether flyouts are enabled, and getInstance hands every caller
 * the same instance, so all of them see one flag.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Allows you to turn flyouts on and off. Flyouts default to on.
 */
@Singleton
public class FlyoutUtil {

  /**
   * Starts true, so flyouts stay enabled until setEnabled(false) is called.
   */
  private boolean enabled = true;

  @Inject
  public FlyoutUtil() {
  }


  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private static FlyoutUtil sInstance = null;
  private static FlyoutUtil createInstance(InjectorLike injector) {
    return new FlyoutUtil();
  }
  /**
   * A null injector only returns the instance already built, or null; otherwise the first call
   * builds it inside the singleton scope, and both scopes are restored in finally blocks even if
   * construction fails.
   */
  public static FlyoutUtil getInstance(@Nullable InjectorLike injector) {
    synchronized(FlyoutUtil.class)  {
      if(((sInstance == null) && (injector != null))) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try  {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try  {
            FlyoutUtil instance = createInstance(injector.getInjector());
            sInstance = instance;
          }
          finally  {
            scope.exitScope(stack);
          }
        }
        finally  {
          scopeSet.exitScope(savedState);
        }
      }
      FlyoutUtil result = sInstance;
      return result;
    }
  }
}
