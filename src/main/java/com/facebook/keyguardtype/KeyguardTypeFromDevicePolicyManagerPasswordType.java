package com.facebook.keyguardtype;

import android.app.admin.DevicePolicyManager;

import javax.annotation.Nullable;

/**
 * Maps a stored "lockscreen.password_type" value (a DevicePolicyManager password quality) to a
 * KeyguardType. -1 means the value could not be read and gives null, so the caller tries the
 * next resolver.
 */
public class KeyguardTypeFromDevicePolicyManagerPasswordType {

  public KeyguardTypeFromDevicePolicyManagerPasswordType() {
  }

  @Nullable
  public KeyguardType getKeyguardType(int passwordType) {
    if (passwordType == -1) {
      return null;
    }
    switch (passwordType) {
      case DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED:
        return KeyguardType.NONE;
      case DevicePolicyManager.PASSWORD_QUALITY_BIOMETRIC_WEAK:
        return KeyguardType.BIOMETRIC_WITH_UNKNOWN_BACKUP;
      case DevicePolicyManager.PASSWORD_QUALITY_SOMETHING:
        return KeyguardType.PATTERN;
      case DevicePolicyManager.PASSWORD_QUALITY_NUMERIC:
        return KeyguardType.PIN;
      case DevicePolicyManager.PASSWORD_QUALITY_ALPHABETIC:
      case DevicePolicyManager.PASSWORD_QUALITY_ALPHANUMERIC:
      case DevicePolicyManager.PASSWORD_QUALITY_COMPLEX:
        return KeyguardType.PASSWORD;
      default:
        return KeyguardType.UNKNOWN_SECURE;
    }
  }
}
