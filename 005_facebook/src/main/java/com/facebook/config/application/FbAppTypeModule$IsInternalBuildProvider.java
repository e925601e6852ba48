/*
 * Answers whether this is an internal build from BuildConstants, offered through a static cached
 * lookup, a Provider factory and the instance get. The static path stores the answer in a
 * class-wide field under the class lock. It computes the answer only once, with a singleton scope
 * entered, so later calls return the stored value whether or not they pass an injector.
 */
package com.facebook.config.application;

import com.facebook.common.build.BuildConstants;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class FbAppTypeModule$IsInternalBuildProvider extends AbstractProvider<Boolean> {

  /**
   * Filled by the first static call that passes an injector and read by every later call.
   */
  @Nullable
  private static Boolean cachedIsInternalBuild;

  private FbAppTypeModule$IsInternalBuildProvider() {
  }

  public static Boolean getIsInternalBuild(@Nullable InjectorLike injector) {

    synchronized (FbAppTypeModule$IsInternalBuildProvider.class) {
      // Resolved once, inside the singleton scope; without an injector only the cached value is returned.
      if (cachedIsInternalBuild == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved so the outer finally can restore it even if entering the
        // singleton scope or resolving throws.
        byte saveState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack scopedThreadState = singletonScope.enterScope();
          try {
            cachedIsInternalBuild = resolveIsInternalBuild(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(scopedThreadState);
          }
        } finally {
          scopeSet.exitScope(saveState);
        }
      }
    }

    return cachedIsInternalBuild;
  }

  public static Provider<Boolean> getIsInternalBuildProvider(InjectorLike injector) {
    return new Provider_FbAppTypeModule$IsInternalBuildProvider__java_lang_Boolean__com_facebook_common_build_IsInternalBuild__INJECTED_BY_TemplateInjector(injector, false);
  }

  private static Boolean resolveIsInternalBuild(InjectorLike injector) {
    return BuildConstants.isInternalBuild();
  }

  public Boolean createIsInternalBuild() {
    return BuildConstants.isInternalBuild();
  }

  @Override
  public Boolean get() {
    return createIsInternalBuild();
  }
}
