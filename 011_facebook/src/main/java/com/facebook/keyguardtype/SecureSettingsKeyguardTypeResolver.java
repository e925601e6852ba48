/*
 * Reads the password type from secure settings and maps it through the shared device-policy
 * mapper, but only before API 16. From then on it returns null so that KeyguardTypeResolver falls
 * through to the lock settings service.
 */
package com.facebook.keyguardtype;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class SecureSettingsKeyguardTypeResolver {
  private final ContentResolver contentResolver;
  private final KeyguardTypeFromDevicePolicyManagerPasswordType devicePolicyPasswordType;

  @Inject
  public SecureSettingsKeyguardTypeResolver(
      ContentResolver contentResolver,
      KeyguardTypeFromDevicePolicyManagerPasswordType devicePolicyPasswordType) {
    this.contentResolver = contentResolver;
    this.devicePolicyPasswordType = devicePolicyPasswordType;
  }

  @Nullable
  public KeyguardType getKeyguardType() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
        ? null
        : devicePolicyPasswordType.getKeyguardType(readPasswordType());
  }

  private int readPasswordType() {
    // A missing entry yields -1, which is passed to the mapper like any other value.
    return Settings.Secure.getInt(
        contentResolver,
        "lockscreen.password_type",
        -1);
  }
}
