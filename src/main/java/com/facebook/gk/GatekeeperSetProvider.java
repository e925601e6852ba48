package com.facebook.gk;

import com.google.common.collect.ImmutableSet;

/**
 * Names the gatekeepers that a module reads, so that they are fetched from the server.
 */
public interface GatekeeperSetProvider {
  ImmutableSet<String> getGatekeepers();
}
