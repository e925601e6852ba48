package com.facebook.common.audio;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the audio helpers read: none in this build.
 */
public class AudioModuleGatekeeperSetProvider implements GatekeeperSetProvider {
  public static AudioModuleGatekeeperSetProvider getInstance() {
    return new AudioModuleGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
