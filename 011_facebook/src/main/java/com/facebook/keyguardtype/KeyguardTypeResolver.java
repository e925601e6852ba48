/*
 * Works out which lock screen the device uses. The base type comes first from secure settings and
 * then from the lock settings service, falling back to DETECTION_FAILED. An enabled lock pattern
 * can then refine it. On API 16 and later the result is checked against KeyguardManager's
 * secureness report.
 */
package com.facebook.keyguardtype;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.os.Build;

import com.facebook.common.errorreporting.FbErrorReporter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class KeyguardTypeResolver {
  private static final Class<?> tag = KeyguardTypeResolver.class;

  private final KeyguardManager keyguardManager;
  private final PatternKeyguardTypeResolver patternResolver;
  private final SecureSettingsKeyguardTypeResolver secureSettingsResolver;
  private final LockSettingsServiceKeyguardTypeResolver lockSettingsResolver;
  private final FbErrorReporter errorReporter;

  @Inject
  public KeyguardTypeResolver(
      KeyguardManager keyguardManager,
      PatternKeyguardTypeResolver patternResolver,
      SecureSettingsKeyguardTypeResolver secureSettingsResolver,
      LockSettingsServiceKeyguardTypeResolver lockSettingsResolver,
      FbErrorReporter errorReporter) {
    this.keyguardManager = keyguardManager;
    this.patternResolver = patternResolver;
    this.secureSettingsResolver = secureSettingsResolver;
    this.lockSettingsResolver = lockSettingsResolver;
    this.errorReporter = errorReporter;
  }

  public KeyguardType getKeyguardType() {
    KeyguardType keyguardType = detectKeyguardType();

    // isKeyguardSecure needs API 16, so older devices keep the detected type unchecked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      keyguardType = reconcileWithSystemSecurity(keyguardType);
    }

    return keyguardType;
  }

  private KeyguardType reconcileWithSystemSecurity(KeyguardType keyguardType) {
    try {
      boolean reportedSecure = isKeyguardSecure();
      boolean detectedSecure = keyguardType.isSecure();

      // The system report wins on disagreement, but the exact type is no longer trusted; for
      // example, a detected type reading insecure while the system says secure gives
      // UNKNOWN_SECURE.
      if (reportedSecure != detectedSecure) {
        keyguardType = reportedSecure
            ? KeyguardType.UNKNOWN_SECURE
            : KeyguardType.UNKNOWN_INSECURE;
      }
    } catch (Throwable t) {
      // A failed check is soft-reported and the detected type is returned unchanged, so callers
      // still get a result.
      errorReporter.softReport(
          tag.getSimpleName() + "_isKeyguardSecure_exception",
          "Failed to detect keyguard secureness, keyguardType=" + keyguardType,
          t);
    }

    return keyguardType;
  }

  @TargetApi(16)
  private boolean isKeyguardSecure() {
    return keyguardManager.isKeyguardSecure();
  }

  private KeyguardType detectKeyguardType() {
    KeyguardType baseKeyguardType = detectBaseKeyguardType();

    if (patternResolver.isPatternLockEnabled()) {
      return applyPatternFallback(baseKeyguardType);
    }

    return baseKeyguardType;
  }

  /**
   * Secure settings yields null on API 16 and later, so there the lock settings service is
   * effectively the first source.
   */
  private KeyguardType detectBaseKeyguardType() {
    KeyguardType keyguardType = secureSettingsResolver.getKeyguardType();
    if (keyguardType == null) {
      keyguardType = lockSettingsResolver.getKeyguardType();
      if (keyguardType == null) {
        keyguardType = KeyguardType.DETECTION_FAILED;
      }
    }
    return keyguardType;
  }

  /**
   * An insecure base type with a pattern enabled becomes PATTERN, and unknown biometric backup
   * becomes pattern backup; other types pass through.
   */
  private KeyguardType applyPatternFallback(KeyguardType baseKeyguardType) {
    if (baseKeyguardType == KeyguardType.BIOMETRIC_WITH_UNKNOWN_BACKUP) {
      return KeyguardType.BIOMETRIC_WITH_PATTERN_BACKUP;
    } else {
      if (baseKeyguardType.isInsecure()) {
        return KeyguardType.PATTERN;
      }
    }
    return baseKeyguardType;
  }
}
