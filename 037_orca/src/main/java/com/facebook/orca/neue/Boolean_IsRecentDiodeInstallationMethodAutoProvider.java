/*
 * Supplies the recent-installation flag from NeueSharedModule.getRecentDiodeInstallation, which as
 * shown always returns false. get(), the static getter and the Provider from createProvider all
 * end at that same module call.
 */
package com.facebook.orca.neue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsRecentDiodeInstallationMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return loadRecentDiodeInstallation();
  }

  private static Boolean loadRecentDiodeInstallation() {
    return NeueSharedModule.getRecentDiodeInstallation();
  }

  private static Boolean computeRecentDiodeInstallation() {
    return NeueSharedModule.getRecentDiodeInstallation();
  }

  public static Boolean getRecentDiodeInstallation() {
    return computeRecentDiodeInstallation();
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector(
        injector, false);
  }
}
