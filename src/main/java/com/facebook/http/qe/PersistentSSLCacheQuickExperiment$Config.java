/*
 * Immutable experiment result holding one flag, set only through the package-private constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PersistentSSLCacheQuickExperiment$Config {
  public final boolean enabled;

  PersistentSSLCacheQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
