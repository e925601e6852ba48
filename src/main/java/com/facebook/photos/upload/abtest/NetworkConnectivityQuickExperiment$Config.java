package com.facebook.photos.upload.abtest;

/**
 * When a change of network is news to waiting uploads: on joining wifi, and on moving to a better
 * mobile network.
 */
public class NetworkConnectivityQuickExperiment$Config {
  public final boolean notifyOnWifi;
  public final boolean notifyOnImprovement;

  public NetworkConnectivityQuickExperiment$Config(boolean notifyOnWifi, boolean notifyOnImprovement) {
    this.notifyOnWifi = notifyOnWifi;
    this.notifyOnImprovement = notifyOnImprovement;
  }
}
