/*
 * Holds three experiment values, set once by the package-private constructor: an on switch, an
 * hour count for expiry and a minute count for refresh.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DNSCacheQuickExperiment$Config {
  public final boolean enabled;
  public final int expireHours;
  public final int refreshMinutes;

  DNSCacheQuickExperiment$Config(boolean enabled, int expireHours, int refreshMinutes) {
    this.enabled = enabled;
    this.expireHours = expireHours;
    this.refreshMinutes = refreshMinutes;
  }
}
