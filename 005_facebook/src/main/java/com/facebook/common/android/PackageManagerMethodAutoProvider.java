/*
 * Supplies the PackageManager that AndroidModule derives from a Context. The static getter builds
 * it once, under the class lock and inside the singleton scope, and returns the cached value
 * afterwards; get recomputes through providePackageManager each time.
 * PackageInfoMethodAutoProvider reads this cache, passing either an injector or itself.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Providers methods from AndroidModule
 */
public final class PackageManagerMethodAutoProvider extends AbstractProvider<PackageManager> {

  public static PackageManager getPackageManager(@Nullable InjectorLike injector) {
    
      synchronized (PackageManagerMethodAutoProvider.class) {
        // A null injector on an empty cache returns null. A null build result leaves the field
        // empty, so the next call with an injector tries again.
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte state = scopeSet.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                instance = fromContext(injector.getInjector());
              } finally {
                scope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(state);
            }
          }
        }
      }
    
    return instance;
  }
  
  private static PackageManager fromContext(InjectorLike injector) {
    return AndroidModule.providePackageManager(injector.getInstance(Context.class));
  }
  
  public PackageManager providePackageManager() {
    return AndroidModule.providePackageManager(getInstance(Context.class));
  }
  

  /**
   * Written only while the class lock is held.
   */
  private static PackageManager instance;

  public PackageManagerMethodAutoProvider() {
  }


  @Override
  public PackageManager get() {
    return providePackageManager();
  }

}
