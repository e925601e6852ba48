/*
 * Provider that creates a new LockSettingsServiceKeyguardTypeResolver on each call, injecting the
 * device-policy password type mapper it wraps.
 */
package com.facebook.keyguardtype;

import com.facebook.inject.AbstractProvider;

public final class LockSettingsServiceKeyguardTypeResolverAutoProvider extends AbstractProvider<LockSettingsServiceKeyguardTypeResolver> {
  @Override
  public LockSettingsServiceKeyguardTypeResolver get() {
    return createInstance();
  }

  public LockSettingsServiceKeyguardTypeResolver createInstance() {
    return new LockSettingsServiceKeyguardTypeResolver(getInstance(com.facebook.keyguardtype.KeyguardTypeFromDevicePolicyManagerPasswordType.class));
  }
}
