package com.facebook.messaging.forcemessenger;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Whether the mandatory diode experiment applies to users new to the app, as bound under
 * {@link IsNewAppUserForDiodeEnabled}.
 */
public final class Boolean_IsNewAppUserForDiodeEnabledMethodAutoProvider {

  private Boolean_IsNewAppUserForDiodeEnabledMethodAutoProvider() {
  }

  /**
   * The bound value, read again on every get().
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return injector.getProviderWithAnnotation(Boolean.class, IsNewAppUserForDiodeEnabled.class);
  }
}
