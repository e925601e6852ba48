/*
 * Boolean provider that reads the new-thread-settings flag fresh on every get(). It passes the
 * wrapped injector's scope-unaware injector to
 * Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.isNewThreadSettingsEnabled, and nothing is
 * cached.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsNewThreadSettingsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewThreadSettingsEnabled__INJECTED_BY_TemplateInjector
implements Provider<Boolean> {
@Override
public final Boolean get() {
 return createValue();
}
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsNewThreadSettingsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewThreadSettingsEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    // The single constructor leaves this field null, so createValue always takes the unscoped
    // branch.
    this.scopeAwareInjector = null;
  }

  private final InjectorLike injector;

  private Boolean createValue() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // A scope-aware injector would wrap the lookup in its scope, and finally restores the previous
    // scope even when the lookup throws.
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.isNewThreadSettingsEnabled(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsNewThreadSettingsEnabledMethodAutoProvider.isNewThreadSettingsEnabled(unawareInjector);
    }
  }
}
