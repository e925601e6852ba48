/*
 * Supplies the Fb4aSoundUtil singleton on demand, as both a Lazy and a Provider. get first asks
 * for the existing instance without an injector. Only when none exists does it build one through
 * the scope-unaware injector, wrapped in the scope-aware injector's scope if one was captured at
 * construction.
 */
package com.facebook.sounds.fb4a;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Fb4aSoundUtil__com_facebook_sounds_fb4a_Fb4aSoundUtil__INJECTED_BY_TemplateInjector
  implements Lazy<Fb4aSoundUtil>, Provider<Fb4aSoundUtil>
{
  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Fb4aSoundUtil__com_facebook_sounds_fb4a_Fb4aSoundUtil__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware)
  {
    this.injector = injector;
    if (scopeAware)
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    else
      this.scopeAwareInjector = null;
  }

  @Override
  public Fb4aSoundUtil get()
  {
    // A null injector makes getInstance return the current instance, or null if none has been
    // built, without creating one.
    Fb4aSoundUtil soundUtil = Fb4aSoundUtil.getInstance((InjectorLike)null);
    if (soundUtil == null)
    {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null)
      {
        // The scope is left in finally, so an exception during construction doesn't leave it
        // entered.
        Object scopeState = this.scopeAwareInjector.enterScope();
        try
        {
          soundUtil = Fb4aSoundUtil.getInstance(scopeUnawareInjector);
        }
        finally
        {
          this.scopeAwareInjector.exitScope(scopeState);
        }
      }
      else
      {
        soundUtil = Fb4aSoundUtil.getInstance(scopeUnawareInjector);
      }
    }
    return soundUtil;
  }
}
