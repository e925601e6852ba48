/*
 * Supplies AudienceEducatorTooltipGenerator instances to the injector, as both a Provider and a
 * Lazy, and each get() delegates to createGenerator(). The constructor decides whether a
 * scope-aware injector is captured, and createGenerator() uses it, when present, to enter a scope
 * around resolution.
 */
package com.facebook.privacy.educator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AudienceEducatorTooltipGenerator__com_facebook_privacy_educator_AudienceEducatorTooltipGenerator__INJECTED_BY_TemplateInjector
  implements Lazy<AudienceEducatorTooltipGenerator>,
  Provider<AudienceEducatorTooltipGenerator> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public AudienceEducatorTooltipGenerator get() {
    return createGenerator();
  }

  Provider_AudienceEducatorTooltipGenerator__com_facebook_privacy_educator_AudienceEducatorTooltipGenerator__INJECTED_BY_TemplateInjector(
    InjectorLike injector,
    boolean withScopeUnawareInjector) {
    this.injector = injector;
    // A true flag captures the application injector's scope-aware injector, and false leaves it
    // null so that no scope is entered later.
    if (withScopeUnawareInjector) {
      scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }


  public AudienceEducatorTooltipGenerator createGenerator() {
    AudienceEducatorTooltipGenerator ret;

    ret = AudienceEducatorTooltipGenerator.getInstance(null);
    // When the first lookup returns null, the generator is resolved through the application's
    // scope-unaware injector.
    if (ret == null) {
      final ScopeUnawareInjector unawareInjector =
          injector.getApplicationInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The memento from enterScope() is handed back in the finally block, so the scope is
        // exited even if resolution throws.
        final Object memento = scopeAwareInjector.enterScope();
        try {
          ret = AudienceEducatorTooltipGenerator.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(memento);
        }
      } else {
        ret = AudienceEducatorTooltipGenerator.getInstance(unawareInjector);
      }
    }

    return ret;
  }
}
