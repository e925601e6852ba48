/*
 * Decides whether the new thread settings are enabled by feeding two injected flags, the neue-mode
 * flag and a gatekeeper flag, into ThreadViewModule.provideIsNewThreadSettingsEnabled. The
 * instance get() path passes this provider itself as the injector for both lookups, while the
 * static isNewThreadSettingsEnabled path uses the injector it is given; both reach the same
 * combining call.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsNewThreadSettingsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  public final Boolean get() {
    return readThreadSettingsEnabled();
  }

  private Boolean readThreadSettingsEnabled() {
    return ThreadViewModule.provideIsNewThreadSettingsEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), Boolean_IsNewThreadSettingsGkEnabledGatekeeperAutoProvider.isNewThreadSettingsGkEnabled(this));
  }

  private static Boolean readThreadSettingsEnabled(InjectorLike injector) {
    return ThreadViewModule.provideIsNewThreadSettingsEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), Boolean_IsNewThreadSettingsGkEnabledGatekeeperAutoProvider.isNewThreadSettingsGkEnabled(injector));
  }

  public static Boolean isNewThreadSettingsEnabled(InjectorLike injector) {
    return readThreadSettingsEnabled(injector);
  }

  /**
   * Returns a separate generated Provider bound to the given injector rather than a new instance
   * of this class.
   */
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsNewThreadSettingsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewThreadSettingsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
