/*
 * Supplies the app interface analytics tag to anything that asks for a Provider. Each get() goes
 * through provideAppInterfaceTag, which passes the scope-unaware injector to
 * AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider.getAppInterfaceTag. The call is wrapped
 * in the scope-aware injector's scope only when the constructor was told to be scope aware.
 */
package com.facebook.orca.analytics.appInterface;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the ForAnalyticsAppInterface analytics tag. No result is held by the provider, so every get() looks
 * the value up again.
 */
public class Provider_AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider__com_facebook_analytics_tagging_AnalyticsTag__com_facebook_orca_analytics_appInterface_ForAnalyticsAppInterface__INJECTED_BY_TemplateInjector implements Provider<AnalyticsTag> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * With scopeAware false the field stays null, so every lookup runs outside any injector scope;
   * the choice holds for the provider's whole life.
   */
  Provider_AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider__com_facebook_analytics_tagging_AnalyticsTag__com_facebook_orca_analytics_appInterface_ForAnalyticsAppInterface__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public AnalyticsTag get() {
    return provideAppInterfaceTag();
  }

  public AnalyticsTag provideAppInterfaceTag() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope returns the state that was current before it. Handing that state to exitScope
      // in the finally block restores it even when the lookup throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider.getAppInterfaceTag(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return AnalyticsTag_ForAnalyticsAppInterfaceMethodAutoProvider.getAppInterfaceTag(injector);
    }
  }
}
