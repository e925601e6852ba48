/*
 * Supplies a package name String that AndroidModule derives from a Context. The static
 * getPackageName caches the first non-null result in a class-wide field, built under the class
 * lock and inside the singleton scope. get recomputes it through providePackageName.
 */
package com.facebook.common.android;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Providers methods from AndroidModule
 */
public final class String_PackageNameMethodAutoProvider extends AbstractProvider<String> {

  public static String getPackageName(@Nullable InjectorLike injector) {
    
      synchronized (String_PackageNameMethodAutoProvider.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte state = scopeSet.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                // The build uses the injector's getInjector result rather than the injector
                // itself, while the SingletonScope was taken from the injector passed in.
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
  
  private static String fromContext(InjectorLike injector) {
    return AndroidModule.providePackageName(injector.getInstance(Context.class));
  }
  
  public String providePackageName() {
    return AndroidModule.providePackageName(getInstance(Context.class));
  }
  

  /**
   * Once set, it is never cleared in this class.
   */
  private static String instance;

  public String_PackageNameMethodAutoProvider() {
  }


  @Override
  public String get() {
    return providePackageName();
  }

}
