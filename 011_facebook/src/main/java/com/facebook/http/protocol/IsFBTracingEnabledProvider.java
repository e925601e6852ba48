/*
 * Reads the tracing flag from shared preferences on every get call, with false when the key is
 * unset; nothing is cached, so a changed preference shows on the next read.
 */
package com.facebook.http.protocol;

import com.facebook.http.prefs.InternalHttpPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public class IsFBTracingEnabledProvider implements Provider<Boolean> {
  private final FbSharedPreferences prefs;

  @Inject
  public IsFBTracingEnabledProvider(
      FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public Boolean get() {
    return isFBTracingEnabled();
  }

  public Boolean isFBTracingEnabled() {
    return prefs.getBoolean(InternalHttpPrefKeys.FB_TRACING_ENABLED, false);
  }
}
