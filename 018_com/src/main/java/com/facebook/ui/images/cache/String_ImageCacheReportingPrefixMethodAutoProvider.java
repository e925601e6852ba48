/*
 * Supplies the image cache reporting prefix string from the module. get() calls the module method
 * directly on each call, bypassing the cached field. getInstance builds the value once, under
 * double-checked locking, inside the ScopeSet singleton scope and the SingletonScope thread stack.
 * Those scopes close in reverse order.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class String_ImageCacheReportingPrefixMethodAutoProvider extends AbstractProvider<String> {
  @Override
  public final String get() {
    // Returns the module value directly, so get() neither reads nor sets the cached field below.
    return providePrefix();
  }

  private static java.lang.String providePrefix() {
    return com.facebook.ui.images.cache.ImageCacheModule.provideImageCacheReportingPrefix();
  }

  private static java.lang.String buildPrefix() {
    return com.facebook.ui.images.cache.ImageCacheModule.provideImageCacheReportingPrefix();
  }

  /**
   * Volatile so that a value published under the lock is visible to readers on the fast path.
   */
  private static volatile java.lang.String instance = null;

  // Lazily creates the shared instance inside the singleton scope.
  public static java.lang.String getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (String_ImageCacheReportingPrefixMethodAutoProvider.class) {
        if (instance == null) {
          // A null injector builds nothing, so the method returns null until some call supplies an
          // injector.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            final byte enterScopeAwareScope = scopeSet.enterSingletonScope();
            try {
              final InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                // The prefix takes no dependencies, so it is built straight from the module
                // method.
                instance = buildPrefix();

              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(enterScopeAwareScope);
            }
          }
        }
      }
    }
    return instance;
  }
}
