/*
 * Works out whether neue mode is on by reading a ManifestReader and passing it to
 * NeueSharedModule.isNeueModeEnabled. get() resolves the reader with this provider acting as the
 * injector, while the static isNeueModeEnabled uses the caller's injector. Both paths compute the
 * value the same way and cache nothing.
 */
package com.facebook.orca.neue;

import com.facebook.common.manifest.ManifestReader;
import com.facebook.common.manifest.ManifestReaderMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsNeueModeEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return getNeueMode();
  }

  private static Boolean loadNeueMode(InjectorLike injector) {
    return NeueSharedModule.isNeueModeEnabled(
        ManifestReaderMethodAutoProvider.getInstance(injector));
  }

  private Boolean getNeueMode() {
    return NeueSharedModule.isNeueModeEnabled(
        ManifestReaderMethodAutoProvider.getInstance(this));
  }

  /**
   * The generated Provider and the notify badging providers call this to evaluate the flag against
   * a given injector.
   */
  public static Boolean isNeueModeEnabled(InjectorLike injector) {
    return loadNeueMode(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsNeueModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_config_IsNeueModeEnabled__INJECTED_BY_TemplateInjector(
        injector, false);
  }
}
