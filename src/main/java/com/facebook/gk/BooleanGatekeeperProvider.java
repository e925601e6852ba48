package com.facebook.gk;

import com.facebook.inject.AbstractProvider;

/**
 * Provides one gatekeeper as a Boolean, the given default standing in while it is unset.
 */
public class BooleanGatekeeperProvider extends AbstractProvider<Boolean> {

  private final String gatekeeperName;
  private final boolean defaultValue;

  public BooleanGatekeeperProvider(String gatekeeperName, boolean defaultValue) {
    this.gatekeeperName = gatekeeperName;
    this.defaultValue = defaultValue;
  }

  @Override
  public Boolean get() {
    return GatekeeperUtil.getInstance(this)
        .isEnabled(GkPrefKeys.forGatekeeper(gatekeeperName), defaultValue);
  }
}
