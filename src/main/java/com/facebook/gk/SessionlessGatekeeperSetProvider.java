package com.facebook.gk;

import com.google.common.collect.ImmutableSet;

/**
 * Names gatekeepers that are fetched without a logged-in session.
 */
public interface SessionlessGatekeeperSetProvider {
  ImmutableSet<String> getGatekeepers();
}
