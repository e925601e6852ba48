/*
 * Defers building a SoundsQuickExperimentController until get is first called, then returns the
 * same object on every later call. The scope that is current at construction is recorded and
 * re-entered at build time, together with the scope-aware injector's scope, so the controller is
 * built in its creator's context. The volatile scopeAwareInjector also serves as the not-yet-built
 * flag, checked once before taking the lock and again inside it.
 */
package com.facebook.sounds.fb4a.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SoundsQuickExperimentController__com_facebook_sounds_fb4a_qe_SoundsQuickExperimentController__INJECTED_BY_TemplateInjector
  implements Lazy<SoundsQuickExperimentController>
{
  private SoundsQuickExperimentController instance;
  private final InjectorLike injector;

  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scope;

  public Lazy_SoundsQuickExperimentController__com_facebook_sounds_fb4a_qe_SoundsQuickExperimentController__INJECTED_BY_TemplateInjector(InjectorLike injector)
  {
    this.injector = injector;
    this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    // Recorded here because get may run later, while a different scope is current.
    this.scope = ScopeSet.get().getScope();
  }

  // The controller is created once; clearing the scope injector marks it as created.
  @Override
  public SoundsQuickExperimentController get()
  {
    if (this.scopeAwareInjector != null)
    {
      synchronized (this)
      {
        if (this.scopeAwareInjector != null)
        {
          ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          // Copied to a local so exitScope can still use it after the field is cleared below.
          ScopeAwareInjector currentScopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterScope(this.scope);
          Object scopeState = currentScopeAwareInjector.enterScope();
          try
          {
            this.instance = SoundsQuickExperimentController.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance returns, so if it throws the field stays set and the
            // next get tries again.
            this.scopeAwareInjector = null;
          }
          finally
          {
            currentScopeAwareInjector.exitScope(scopeState);
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return this.instance;
  }
}
