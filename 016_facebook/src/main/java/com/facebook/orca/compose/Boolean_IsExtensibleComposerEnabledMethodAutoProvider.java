/*
 * Derives the extensible-composer Boolean from a neue-mode Boolean Provider and the
 * GatekeeperUtil, which are passed to ComposeModule.isExtensibleComposerEnabled. get and the
 * static getter both reach the same computation: get uses this provider's own lookups, and the
 * static getter uses a supplied injector.
 */
package com.facebook.orca.compose;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsExtensibleComposerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
      return provideIsExtensibleComposerEnabled();
  }

  private static Boolean resolveIsExtensibleComposerEnabled(InjectorLike injector) {
    // The neue-mode flag is passed as a Provider rather than as a value, so its value is not read
    // here.
    return ComposeModule.isExtensibleComposerEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector), GatekeeperUtil.getInstance(injector));
  }

  public Boolean provideIsExtensibleComposerEnabled() {
    return ComposeModule.isExtensibleComposerEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(this), GatekeeperUtil.getInstance(this));
  }

  public static Boolean getIsExtensibleComposerEnabled(InjectorLike injector) {
      return resolveIsExtensibleComposerEnabled(injector);
  }

  public static Provider<Boolean> getIsExtensibleComposerEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsExtensibleComposerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsExtensibleComposerEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
