/*
 * Supplies the QuickCam video flag as a javax.inject Provider. Unlike the IsDisableSendsEnabled
 * provider in this package, it has no scope-aware option and enters no scope around the lookup.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Reads the value through Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider on every get.
 */
public class Provider_Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabledGk__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  /**
   * The only state kept. Each get resolves the flag from this injector again.
   */
  private final InjectorLike injector;

  Provider_Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabledGk__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    // The scope-unaware injector is fetched from the InjectorLike on every call and is not stored.
    return Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider.getInstance(
        injector.getInjector().getScopeUnawareInjector());
  }
}
