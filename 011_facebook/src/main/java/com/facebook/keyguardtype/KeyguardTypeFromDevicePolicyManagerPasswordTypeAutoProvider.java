/*
 * Provider that makes a fresh KeyguardTypeFromDevicePolicyManagerPasswordType each time get is
 * called, taking nothing from the injector.
 */
package com.facebook.keyguardtype;

import com.facebook.inject.AbstractProvider;

public final class KeyguardTypeFromDevicePolicyManagerPasswordTypeAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return createInstance();
  }

  public KeyguardTypeFromDevicePolicyManagerPasswordType createInstance() {
    return new KeyguardTypeFromDevicePolicyManagerPasswordType();
  }
}
