/*
 * Yields a Boolean by delegating to
 * Boolean_ShouldForceTwoLineComposerGatekeeperAutoProvider.getShouldForceTwoLineComposer with the
 * scope-unaware injector. The value is computed again on every get, with no caching here. When
 * constructed with isLazy true, each computation runs inside the scope captured when the provider
 * was built.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_ShouldForceTwoLineComposerGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_ShouldForceTwoLineComposer__INJECTED_BY_TemplateInjector implements Provider<Boolean> {

  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return createValue();
  }

  Provider_Boolean_ShouldForceTwoLineComposerGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_ShouldForceTwoLineComposer__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isLazy) {
    this.injectorLike = injectorLike;
    // The scope-aware injector is captured only when isLazy is true. Otherwise it stays null, and
    // createValue calls straight through.
    if (isLazy) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean createValue() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    Boolean r;
    if (scopeAwareInjector != null) {
      Object currentScope = scopeAwareInjector.enterScope();
      // The scope is entered before the lookup and exited in finally, so the exit also happens
      // when the lookup throws.
      try {
        r = Boolean_ShouldForceTwoLineComposerGatekeeperAutoProvider.getShouldForceTwoLineComposer(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(currentScope);
      }
    } else {
      r = Boolean_ShouldForceTwoLineComposerGatekeeperAutoProvider.getShouldForceTwoLineComposer(scopeUnawareInjector);
    }
    return r;
  }
}
