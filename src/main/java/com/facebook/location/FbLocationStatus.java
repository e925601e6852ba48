package com.facebook.location;

import com.google.common.collect.ImmutableSet;

/**
 * Whether location can be had now, and the providers that are off when it can't.
 */
public class FbLocationStatus {
  public enum State {
    OKAY,
    LOCATION_DISABLED,
    PERMISSION_DENIED,
  }

  public final State state;
  public final ImmutableSet<String> userDisabledProviders;

  public FbLocationStatus(State state, ImmutableSet<String> userDisabledProviders) {
    this.state = state;
    this.userDisabledProviders = userDisabledProviders;
  }
}
