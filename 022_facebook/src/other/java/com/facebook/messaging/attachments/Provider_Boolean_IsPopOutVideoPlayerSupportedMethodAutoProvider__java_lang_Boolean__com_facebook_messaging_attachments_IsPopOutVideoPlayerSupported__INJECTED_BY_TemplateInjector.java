/*
 * Provider that recomputes the pop-out video support Boolean on each get() through
 * Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported, which
 * reads the inline support result and the shared preferences through the scope-unaware injector. A
 * scope-aware instance captures a scope-aware injector once and brackets every resolve with its
 * enter and exit calls.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector mScopeAwareInjector;

  @Override
  public Boolean get() {
    return provide();
  }

  Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    // Decided once here: when scopeAware is false the field is null, and provide() resolves
    // without entering any scope.
    if (scopeAware) {
      this.mScopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.mScopeAwareInjector = null;
    }
  }

  public Boolean provide() {
    // Looked up on each call instead of being cached, and used by both branches.
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.mScopeAwareInjector != null) {
      // Resolve inside the captured scope and restore the previous one afterwards.
      Object scopeToken = this.mScopeAwareInjector.enterScope();
      try {
        Boolean resolvePopOutVideoPlayerSupported = Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported(scopeUnawareInjector);
        return resolvePopOutVideoPlayerSupported;
      } finally {
        // Runs even if the resolve throws, handing back the token that enterScope returned.
        this.mScopeAwareInjector.exitScope(scopeToken);
      }
    } else {
      return Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported(scopeUnawareInjector);
    }
  }
}
