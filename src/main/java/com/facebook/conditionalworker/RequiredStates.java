/*
 * Holds the states a worker requires, made through the nested Builder: each setter records one
 * state and returns the builder for chaining, and build copies both fields into a RequiredStates
 * whose fields can't change afterwards.
 */
package com.facebook.conditionalworker;

import javax.annotation.Nullable;

/**
 * The states a worker needs before it runs; a state left unset (null) may be any.
 */
public class RequiredStates {

  @Nullable private final States.NetworkState networkState;
  @Nullable private final States.AppState appState;

  /**
   * Reads the builder's fields at this moment, so later setter calls on the same builder leave
   * this instance unchanged.
   */
  private RequiredStates(Builder builder) {
    this.networkState = builder.networkState;
    this.appState = builder.appState;
  }

  @Nullable
  public States.NetworkState getNetworkState() {
    return networkState;
  }

  @Nullable
  public States.AppState getAppState() {
    return appState;
  }

  public static class Builder {
    @Nullable private States.NetworkState networkState;
    @Nullable private States.AppState appState;

    public Builder setNetworkState(States.NetworkState networkState) {
      this.networkState = networkState;
      return this;
    }

    public Builder setAppState(States.AppState appState) {
      this.appState = appState;
      return this;
    }

    public RequiredStates build() {
      return new RequiredStates(this);
    }
  }
}
