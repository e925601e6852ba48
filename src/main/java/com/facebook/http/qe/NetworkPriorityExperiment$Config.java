/*
 * Holds a request ordering strategy and a thread count, both set once when built.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NetworkPriorityExperiment$Config {
  public final NetworkPriorityExperiment$NetworkPriorityStrategy strategy;
  public final int maxThreads;

  NetworkPriorityExperiment$Config(String strategy, int maxThreads) {
    // The name is matched case-insensitively, and a null or unknown name gives NONE; for example,
    // "basic" gives BASIC.
    this.strategy = NetworkPriorityExperiment$NetworkPriorityStrategy.fromString(strategy);
    this.maxThreads = maxThreads;
  }
}
