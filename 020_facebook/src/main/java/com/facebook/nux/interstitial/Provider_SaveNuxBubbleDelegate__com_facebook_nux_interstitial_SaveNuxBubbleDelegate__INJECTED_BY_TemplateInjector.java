/*
 * Injection provider that returns a SaveNuxBubbleDelegate from each get call, optionally wrapping
 * creation in a scope captured at construction.
 */
package com.facebook.nux.interstitial;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SaveNuxBubbleDelegate__com_facebook_nux_interstitial_SaveNuxBubbleDelegate__INJECTED_BY_TemplateInjector
  implements Provider<SaveNuxBubbleDelegate>
{
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  
  @Override
  public SaveNuxBubbleDelegate get()
  {
    return create();
  }
  
  Provider_SaveNuxBubbleDelegate__com_facebook_nux_interstitial_SaveNuxBubbleDelegate__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isInjectorLazy)
  {
    this.injector = injector;
    // Only a lazy injector captures a scope-aware injector here; getProvider in
    // SaveNuxBubbleDelegate passes false, so its providers have none.
    if (isInjectorLazy) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }
  
  public SaveNuxBubbleDelegate create()
  {
    ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
    // The scope is entered around creation and exited in finally, so it is restored even if
    // creation throws. Without a scope-aware injector, creation runs directly on the scope-unaware
    // injector.
    if (scopeAwareInjector != null) {
      Object scopeState = scopeAwareInjector.enterScope();
      try
      {
        return SaveNuxBubbleDelegate.getInstance(unscoped);
      }
      finally
      {
        scopeAwareInjector.exitScope(scopeState);
      }
    }
    return SaveNuxBubbleDelegate.getInstance(unscoped);
  }
}
