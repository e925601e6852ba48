/*
 * Supplies a TriState through the javax.inject Provider interface: get delegates to provide, which
 * asks TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider.isEnabledFor for the value, passing
 * the injector's scope-unaware injector. The constructor's scoped flag decides once whether a
 * scope-aware injector is captured. When one is captured, every lookup runs between enterScope and
 * exitScope.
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
   * With scoped false the field stays null and provide skips scope handling entirely. The
   * scope-aware injector is read once here, not on each call.
   */
  Provider_TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_orca_threadlist_annotations_ThreadListCanMarkUnread__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike, boolean scoped) {
    this.injectorLike = injectorLike;
    if (scoped) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TriState provide() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    // Resolve inside the captured scope, restoring the previous one afterwards.
    if (this.scopeAwareInjector != null) {
      Object token = this.scopeAwareInjector.enterScope();
      try {
        return TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider.isEnabledFor(scopeUnawareInjector);
      } finally {
        // The finally block hands back the token from enterScope even when isEnabledFor throws.
        this.scopeAwareInjector.exitScope(token);
      }
    }

    return TriState_ThreadListCanMarkUnreadGatekeeperAutoProvider.isEnabledFor(scopeUnawareInjector);
  }
}
