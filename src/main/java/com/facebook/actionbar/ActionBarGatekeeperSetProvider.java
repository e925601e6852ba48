package com.facebook.actionbar;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the action bar reads: none in this build.
 */
public class ActionBarGatekeeperSetProvider implements GatekeeperSetProvider {
  public static ActionBarGatekeeperSetProvider getInstance() {
    return new ActionBarGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
