/*
 * Provider<Boolean> that
 * Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.providerOfPopOutVideoSupport returns,
 * deferring the pop-out lookup until get() is called. provide() fetches the ScopeUnawareInjector
 * from the wrapped injector and hands it to the static resolvePopOutVideoPlayerSupported of that
 * class. No result is kept, so every get() repeats the work.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return provide();
  }

  Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  private Boolean provide() {
    Boolean provided;
    ScopeUnawareInjector key = injectorLike.getInjector().getScopeUnawareInjector();

    ScopeAwareInjector temp;

    // With a scope-aware injector, the call is bracketed by enterScope and exitScope, and the
    // finally block restores the prior scope even on an exception; without one, it is made
    // directly.
    if (this.scopeAwareInjector != null) {
      temp = this.scopeAwareInjector;
      Object previousObject = temp.enterScope();
      try {
        provided = Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported(
            key);
      } finally {
        temp.exitScope(previousObject);
      }
    } else {
      provided = Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.resolvePopOutVideoPlayerSupported(
          key);
    }

    return provided;
  }
}
