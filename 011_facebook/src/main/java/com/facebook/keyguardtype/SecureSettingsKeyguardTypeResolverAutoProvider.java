/*
 * Provider that builds a new SecureSettingsKeyguardTypeResolver per call, injecting the content
 * resolver and the device-policy password type mapper in constructor order.
 */
package com.facebook.keyguardtype;

import android.content.ContentResolver;

import com.facebook.inject.AbstractProvider;

public final class SecureSettingsKeyguardTypeResolverAutoProvider extends AbstractProvider<SecureSettingsKeyguardTypeResolver> {
  @Override
  public SecureSettingsKeyguardTypeResolver get() {
    return createInstance();
  }

  public SecureSettingsKeyguardTypeResolver createInstance() {
    return new SecureSettingsKeyguardTypeResolver(getInstance(ContentResolver.class),getInstance(com.facebook.keyguardtype.KeyguardTypeFromDevicePolicyManagerPasswordType.class));
  }
}
