package com.facebook.keyguardtype;

/**
 * The kind of lock screen the device uses, as far as it can be detected. Each type knows whether
 * it keeps the device secure; KeyguardTypeResolver reconciles that with the system's own flag.
 */
public enum KeyguardType {
  NONE(false),
  PATTERN(true),
  PIN(true),
  PASSWORD(true),
  BIOMETRIC_WITH_UNKNOWN_BACKUP(true),
  BIOMETRIC_WITH_PATTERN_BACKUP(true),
  UNKNOWN_SECURE(true),
  UNKNOWN_INSECURE(false),
  DETECTION_FAILED(false);

  private final boolean secure;

  KeyguardType(boolean secure) {
    this.secure = secure;
  }

  public boolean isSecure() {
    return secure;
  }

  public boolean isInsecure() {
    return !secure;
  }
}
