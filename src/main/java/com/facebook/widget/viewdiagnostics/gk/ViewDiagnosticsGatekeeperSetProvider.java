package com.facebook.widget.viewdiagnostics.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that view diagnostics (switched by a shared preference) reads: none in this build.
 */
public class ViewDiagnosticsGatekeeperSetProvider implements GatekeeperSetProvider {
  public static ViewDiagnosticsGatekeeperSetProvider getInstance() {
    return new ViewDiagnosticsGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
