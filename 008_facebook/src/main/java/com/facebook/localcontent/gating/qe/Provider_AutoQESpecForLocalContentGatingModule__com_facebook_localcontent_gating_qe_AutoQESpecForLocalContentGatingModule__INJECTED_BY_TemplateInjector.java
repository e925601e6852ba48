/*
 * Supplies the AutoQESpecForLocalContentGatingModule singleton on demand, acting as both a Lazy
 * and a Provider. get first asks for an existing instance without passing an injector. Only when
 * none exists does it build one through the scope-unaware injector, entering the scope-aware
 * injector's scope around that call when a scope-aware injector is present.
 */
package com.facebook.localcontent.gating.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AutoQESpecForLocalContentGatingModule__com_facebook_localcontent_gating_qe_AutoQESpecForLocalContentGatingModule__INJECTED_BY_TemplateInjector
    implements Lazy<AutoQESpecForLocalContentGatingModule>, Provider<AutoQESpecForLocalContentGatingModule> {
  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_AutoQESpecForLocalContentGatingModule__com_facebook_localcontent_gating_qe_AutoQESpecForLocalContentGatingModule__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Looked up once at construction; a null value means get builds without entering an extra
    // scope.
    this.scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
  }

  @Override
  public AutoQESpecForLocalContentGatingModule get() {
    // Passing null never builds anything, so this yields the existing singleton or null.
    AutoQESpecForLocalContentGatingModule provided = AutoQESpecForLocalContentGatingModule.getInstance(null);
    if (provided != null) {
      return provided;
    }

    ScopeUnawareInjector unawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // The token returned here is handed back to exitScope in the finally, so the scope is left
      // even if construction throws.
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        return com.facebook.localcontent.gating.qe.AutoQESpecForLocalContentGatingModule.getInstance(unawareInjector);
      } finally {
       this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      // Without a scope-aware injector, the singleton is built directly, relying only on
      // getInstance's own singleton-scope handling.
      return com.facebook.localcontent.gating.qe.AutoQESpecForLocalContentGatingModule.getInstance(unawareInjector);
    }
  }
}
