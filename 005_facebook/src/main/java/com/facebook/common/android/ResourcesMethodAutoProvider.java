/*
 * Supplies the Resources that AndroidModule derives from a Context. getResources, and the static
 * getInstance that forwards to it, cache the first non-null result in a class-wide field, built
 * under the class lock and inside the singleton scope. get recomputes through provideResources.
 * The Provider and Lazy factories hand out new wrapper objects around an injector.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Providers methods from AndroidModule
 */
public final class ResourcesMethodAutoProvider extends AbstractProvider<Resources> {

  /**
   * This static overload takes an injector and is distinct from the inherited getInstance(Class)
   * used by provideResources.
   */
  public static Resources getInstance(@Nullable InjectorLike injector) {
    return getResources(injector);
  }

  public static Resources getResources(@Nullable InjectorLike injector) {
    
      synchronized (ResourcesMethodAutoProvider.class) {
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
    
    // Read after leaving the synchronized block; may be null when no injector was ever supplied.
    return instance;
  }
  
  public static Provider<Resources> getResourcesProvider(InjectorLike injector) {
    return new Provider_ResourcesMethodAutoProvider__android_content_res_Resources__INJECTED_BY_TemplateInjector(injector, true);
  }
  
  /**
   * Builds the same wrapper class as getResourcesProvider, with the same arguments, returned as a
   * Lazy.
   */
  public static Lazy<Resources> getResourcesLazy(InjectorLike injector) {
    return new Provider_ResourcesMethodAutoProvider__android_content_res_Resources__INJECTED_BY_TemplateInjector(injector, true);
  }
  
  private static Resources fromContext(InjectorLike injector) {
    return AndroidModule.provideResources(injector.getInstance(Context.class));
  }
  
  public Resources provideResources() {
    return AndroidModule.provideResources(getInstance(Context.class));
  }
  

  private static Resources instance;

  public ResourcesMethodAutoProvider() {
  }


  @Override
  public Resources get() {
    return provideResources();
  }

}
