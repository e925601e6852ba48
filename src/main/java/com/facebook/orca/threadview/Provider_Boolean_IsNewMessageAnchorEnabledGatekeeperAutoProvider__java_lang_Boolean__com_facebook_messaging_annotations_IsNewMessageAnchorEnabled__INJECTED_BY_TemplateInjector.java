/*
 * Supplies the new-message-anchor gatekeeper value as a Provider<Boolean>. Each get() takes the
 * scope-unaware injector from the wrapped injector and asks
 * Boolean_IsNewMessageAnchorEnabledGatekeeperAutoProvider.isNewMessageAnchorEnabled for the value.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider that reads the new-message-anchor gatekeeper again on every get(); it caches nothing
 * itself.
 */
public class Provider_Boolean_IsNewMessageAnchorEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewMessageAnchorEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsNewMessageAnchorEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewMessageAnchorEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // This constructor takes no scope flag and leaves the field null, so get() goes to the
    // unscoped read.
    this.scopeAwareInjector = null;
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsNewMessageAnchorEnabledGatekeeperAutoProvider.isNewMessageAnchorEnabled(scopeUnawareInjector);
      } finally {
        // The finally block restores the earlier scope even when the read throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return Boolean_IsNewMessageAnchorEnabledGatekeeperAutoProvider.isNewMessageAnchorEnabled(scopeUnawareInjector);
  }
}
