/*
 * Supplies the unread-message-pill gatekeeper value as a Provider<Boolean>. It asks
 * Boolean_IsUnreadMessagePillEnabledGatekeeperAutoProvider.getInstance with the scope-unaware
 * injector, which is fetched fresh from the wrapped injector on each get().
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider that reads the unread-message-pill gatekeeper again on every get(); it caches nothing
 * itself. When scope aware, the read runs inside the scope captured at construction.
 */
public class Provider_Boolean_IsUnreadMessagePillEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsUnreadMessagePillEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsUnreadMessagePillEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsUnreadMessagePillEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    // The scopeAware flag is read only here: true captures the scope-aware injector once for all
    // later calls, while false leaves it null, so every get() reads unscoped.
    this.scopeAwareInjector = scopeAware ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsUnreadMessagePillEnabledGatekeeperAutoProvider.getInstance(unawareInjector);
      } finally {
        // exitScope gets the value that enterScope returned, inside finally, so the earlier scope
        // comes back even if getInstance throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return Boolean_IsUnreadMessagePillEnabledGatekeeperAutoProvider.getInstance(unawareInjector);
  }
}
