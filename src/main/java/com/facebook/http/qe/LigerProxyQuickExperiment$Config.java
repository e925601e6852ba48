/*
 * Holds whether the proxy is on, set once by the package-private constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LigerProxyQuickExperiment$Config {
  public final boolean proxyEnabled;

  LigerProxyQuickExperiment$Config(boolean proxyEnabled) {
    this.proxyEnabled = proxyEnabled;
  }
}
