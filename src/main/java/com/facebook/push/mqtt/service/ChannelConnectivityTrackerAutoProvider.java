/*
 * Hands out the process-wide tracker from getInstance rather than building one per get.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class ChannelConnectivityTrackerAutoProvider
    extends AbstractProvider<ChannelConnectivityTracker> {

  @Override
  public ChannelConnectivityTracker get() {
    return ChannelConnectivityTracker.getInstance(this);
  }
}
