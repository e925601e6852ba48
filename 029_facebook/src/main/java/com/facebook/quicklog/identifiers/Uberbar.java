/*
 * Defines two quicklog ids in module 27, for local and network result fetches, and registers their
 * names during class initialization.
 */
package com.facebook.quicklog.identifiers;

import com.facebook.analytics.logger.NamesRegistry;

public class Uberbar {

  public static final int localResultsFetchEvent = Utils.makeId((short)27, (short)2);
  public static final int networkResultFetchEvent = Utils.makeId((short)27, (short)1);

  static {
    // Module 27 here matches the first argument of both makeId calls above.
    NamesRegistry.registerModule((short)27, "UBERBAR");
    NamesRegistry.registerName(localResultsFetchEvent, "LOCAL_RESULTS_FETCH");
    NamesRegistry.registerName(networkResultFetchEvent, "NETWORK_RESULT_FETCH");
  }
}
