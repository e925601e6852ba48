/*
 * Holds the one boolean that UseFbNetworkStackExperiment.getConfig reads.
 */
package com.facebook.video.abtest;

public class UseFbNetworkStackExperiment$Config {
  public final boolean useFbNetworkStack;

  public UseFbNetworkStackExperiment$Config(boolean useFbNetworkStack) {
    this.useFbNetworkStack = useFbNetworkStack;
  }
}
