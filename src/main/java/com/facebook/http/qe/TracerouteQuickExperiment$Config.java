/*
 * Immutable traceroute experiment result: a single flag set only by the package-private
 * constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TracerouteQuickExperiment$Config {
  public final boolean enabled;

  TracerouteQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
