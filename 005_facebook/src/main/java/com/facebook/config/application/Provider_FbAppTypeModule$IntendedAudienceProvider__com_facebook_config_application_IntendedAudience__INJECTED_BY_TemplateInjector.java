/*
 * Resolves the IntendedAudience on each get through the static helper, always against the
 * scope-unaware injector. When built with lazy set to true, it also enters the scope-aware
 * injector's scope around the lookup. It restores the previous scope afterwards, even if the
 * lookup throws; with lazy false no scope is entered.
 */
package com.facebook.config.application;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FbAppTypeModule$IntendedAudienceProvider__com_facebook_config_application_IntendedAudience__INJECTED_BY_TemplateInjector
  implements Provider<IntendedAudience> 
{

  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;


  Provider_FbAppTypeModule$IntendedAudienceProvider__com_facebook_config_application_IntendedAudience__INJECTED_BY_TemplateInjector
(InjectorLike injector, boolean lazy) 
  {
    this.injector = injector;
    // Captured only for lazy providers; null here selects the unscoped branch in
    // createIntendedAudience.
    scopeAwareInjector = lazy ? injector.getInjector().getScopeAwareInjector() : null;
  }


  public IntendedAudience createIntendedAudience() 
  {
    IntendedAudience  result;
    final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();

    if (this.scopeAwareInjector != null)
    {
      Object origScope = this.scopeAwareInjector.enterScope();
      try 
      {
        result = FbAppTypeModule$IntendedAudienceProvider.getIntendedAudience(injector); 
      } 
      finally 
      {
        this.scopeAwareInjector.exitScope(origScope);
      }
    } 
    else 
    {
      result = FbAppTypeModule$IntendedAudienceProvider.getIntendedAudience(injector);
    }

    return result;
  }

  @Override
  public IntendedAudience get()
  {
    return createIntendedAudience();
  }



}
