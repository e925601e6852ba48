/*
 * Supplies the Boolean flag for protocol version 20150311 by calling
 * Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider.isEnabled on each get(), with
 * nothing cached between calls. MessengerPlatformConfigManager.isVersionEnabled() reads it
 * whenever 20150311 is checked. The only constructor sets the final scopeAwareInjector field to
 * null, so provide() takes the branch that calls isEnabled without entering a scope.
 */
package com.facebook.messaging.platform;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider for {@link Boolean} {@link com.facebook.messaging.platform.IsMessengerPlatform20150311Enabled}.
 *
 */
public class Provider_Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_platform_IsMessengerPlatform20150311Enabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  /**
   * Stored as given; getInjector() is called on it every time a value is provided.
   */
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Each call goes through provide(), so a changed flag is seen on the next read.
   */
  @Override 
  public Boolean get() {
    return provide();
  }

  /**
   * Injector constructor for {@link Provider_Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_platform_IsMessengerPlatform20150311Enabled__INJECTED_BY_TemplateInjector}.
   *
   */
Provider_Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_platform_IsMessengerPlatform20150311Enabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Final and assigned only here, so it is null in every instance.
    this.scopeAwareInjector = null;
  }

  private Boolean provide() {
    // Resolved per call rather than at construction.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    if (this.scopeAwareInjector != null) {
      // The token from enterScope() is handed back to exitScope() in finally, even when isEnabled
      // throws.
      Object token = this.scopeAwareInjector.enterScope();

      try {
      return Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider.isEnabled(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(token);
      }
    } else {
    return Boolean_IsMessengerPlatform20150311EnabledGatekeeperAutoProvider.isEnabled(scopeUnawareInjector);
    }
  }

}
