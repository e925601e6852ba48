/*
 * Adapts the static isEnabledFor of TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider to a
 * javax.inject Provider of TriState. Each get() computes a fresh value through provide, which
 * always hands the scope-unaware injector to isEnabledFor. When the constructor is asked for
 * scope-aware injection, the call runs between enterScope and exitScope.
 */
package com.facebook.orca.threadlist;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_orca_threadlist_annotations_ThreadListCanMarkUnread__INJECTED_BY_TemplateInjector implements Provider<TriState> {

  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TriState get() {
    return provide();

  }



  /**
   * The scope-aware injector is looked up once here. When the flag is false it stays null, and
   * that null is what provide checks on every call.
   */
  Provider_TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_orca_threadlist_annotations_ThreadListCanMarkUnread__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean shouldUseScopeAwareInjector) {
    this.injectorLike = injectorLike;
    if (shouldUseScopeAwareInjector) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  public TriState provide() {
    ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();
    TriState r;
    if (scopeAwareInjector != null) {
      Object scope = scopeAwareInjector.enterScope();
      try {
          r = TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider.isEnabledFor(unscopedInjector);
      } finally {
        // Runs in finally, so the scope is exited even when isEnabledFor throws.
        scopeAwareInjector.exitScope(scope);
      }
    } else {
      r = TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider.isEnabledFor(unscopedInjector);
    }

    return r;
  }
}
