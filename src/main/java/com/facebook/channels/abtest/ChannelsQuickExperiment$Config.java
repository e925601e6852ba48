package com.facebook.channels.abtest;

/**
 * Config of ChannelsQuickExperiment: whether channels are enabled.
 */
public class ChannelsQuickExperiment$Config {
  public final boolean isChannelsEnabled;

  public ChannelsQuickExperiment$Config(boolean isChannelsEnabled) {
    this.isChannelsEnabled = isChannelsEnabled;
  }
}
