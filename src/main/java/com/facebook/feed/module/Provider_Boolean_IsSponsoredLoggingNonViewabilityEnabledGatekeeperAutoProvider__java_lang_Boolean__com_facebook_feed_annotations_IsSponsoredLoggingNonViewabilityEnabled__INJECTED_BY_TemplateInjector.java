/*
 * Looks up a Boolean through the gatekeeper auto-provider's fromInjector whenever get() is called.
 * The class holds only the injector and an optional scope-aware injector. Which of its two paths
 * runs is settled by the constructor and stays fixed because both fields are final.
 */
package com.facebook.feed.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Reads the value through Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider on every get, inside the captured scope when there is one.
 */
public class Provider_Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_feed_annotations_IsSponsoredLoggingNonViewabilityEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * When non-null, get() enters this scope before the lookup and exits it after.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_feed_annotations_IsSponsoredLoggingNonViewabilityEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Boolean get() {
    // Retrieved from the injector on each get() instead of being kept in a field, and used by both
    // paths.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider.fromInjector(unawareInjector);
    }
    // exitScope must receive this same token, and the finally block makes sure it does even when
    // the lookup throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider.fromInjector(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
