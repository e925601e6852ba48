package com.facebook.resources.impl;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the downloaded-strings resources reads: none in this build.
 */
public class LanguageGatekeeperSetProvider implements GatekeeperSetProvider {
  public static LanguageGatekeeperSetProvider getInstance() {
    return new LanguageGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
