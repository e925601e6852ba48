/*
 * A Provider of the smaller-video flag that resolves it through the scope-unaware injector on each
 * get(). Built with scoped set to true, it captures a scope-aware injector once and wraps every
 * lookup in enterScope and exitScope on it. Built unscoped, it calls the lookup directly.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsUseSmallerVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsUseSmallerVideoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;

  /**
   * Null exactly when the provider was built with scoped false, and get() picks its branch on
   * this.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * When scoped is true, the scope-aware injector is captured here, so later get() calls resolve
   * inside that captured scope.
   */
  Provider_Boolean_IsUseSmallerVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsUseSmallerVideoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = scoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Boolean get() {
    // This is fetched before any scope is entered, and both branches pass the same injector to the
    // lookup.
    ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // The token from enterScope goes back to exitScope in the finally block, so the scope is
      // left even when the lookup throws.
      Object token = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsUseSmallerVideoEnabledGatekeeperAutoProvider.isUseSmallerVideoEnabled(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(token);
      }
    }
    return Boolean_IsUseSmallerVideoEnabledGatekeeperAutoProvider.isUseSmallerVideoEnabled(scopeUnawareInjector);
  }
}
