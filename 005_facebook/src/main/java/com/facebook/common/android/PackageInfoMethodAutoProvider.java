/*
 * Supplies the PackageInfo that AndroidModule derives from a PackageManager and a Context. The
 * PackageManager comes from PackageManagerMethodAutoProvider's own cached getter, so the static
 * path here fills two caches in turn. getPackageInfo keeps its first non-null result in a
 * class-wide field, while get recomputes through providePackageInfo.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Providers methods from AndroidModule
 */
public final class PackageInfoMethodAutoProvider extends AbstractProvider<PackageInfo> {

  public static PackageInfo getPackageInfo(@Nullable InjectorLike injector) {
    
      synchronized (PackageInfoMethodAutoProvider.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte state = scopeSet.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                // While this class's lock is held, fromContext takes
                // PackageManagerMethodAutoProvider's lock next, so on this path the two locks are
                // taken in that order.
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
  
  private static PackageInfo fromContext(InjectorLike injector) {
    return AndroidModule.providePackageInfo(PackageManagerMethodAutoProvider.getPackageManager(injector), injector.getInstance(Context.class));
  }
  
  public PackageInfo providePackageInfo() {
    // Passes this provider itself as the injector, so the PackageManager still comes from that
    // class's shared static cache when it is already filled.
    return AndroidModule.providePackageInfo(PackageManagerMethodAutoProvider.getPackageManager(this), getInstance(Context.class));
  }
  

  private static PackageInfo instance;

  public PackageInfoMethodAutoProvider() {
  }


  @Override
  public PackageInfo get() {
    return providePackageInfo();
  }

}
