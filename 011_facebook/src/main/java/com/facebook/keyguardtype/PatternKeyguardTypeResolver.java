/*
 * Reports whether a lock pattern is turned on, by reading the secure lock-pattern setting through
 * the injected content resolver.
 */
package com.facebook.keyguardtype;

import android.content.ContentResolver;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class PatternKeyguardTypeResolver {
  private final ContentResolver contentResolver;

  @Inject
  public PatternKeyguardTypeResolver(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public boolean isPatternLockEnabled() {
    // A missing setting defaults to 0 and reads as disabled; any nonzero value counts as enabled.
    return Settings.Secure.getInt(contentResolver, Settings.Secure.LOCK_PATTERN_ENABLED, 0) != 0;
  }
}
