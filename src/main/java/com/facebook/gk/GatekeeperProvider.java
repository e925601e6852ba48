package com.facebook.gk;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;

/**
 * Provides the stored state of one gatekeeper, read anew on every get().
 */
public class GatekeeperProvider extends AbstractProvider<TriState> {

  private final String gatekeeperName;

  public GatekeeperProvider(String gatekeeperName) {
    this.gatekeeperName = gatekeeperName;
  }

  @Override
  public TriState get() {
    return GatekeeperUtil.getInstance(this).getTriState(GkPrefKeys.forGatekeeper(gatekeeperName));
  }
}
