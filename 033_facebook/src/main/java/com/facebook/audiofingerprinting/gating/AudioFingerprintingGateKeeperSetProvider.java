/*
 * Declares the gatekeeper names the audio fingerprinting feature depends on, as a set holding the
 * single name "minutiae_audio_fingerprinting"; instances carry no state.
 */
package com.facebook.audiofingerprinting.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class AudioFingerprintingGateKeeperSetProvider
    implements GatekeeperSetProvider {

  private static AudioFingerprintingGateKeeperSetProvider createInstance(InjectorLike injector) {
    return new AudioFingerprintingGateKeeperSetProvider();
  }

  @Inject
  public AudioFingerprintingGateKeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("minutiae_audio_fingerprinting");
  }

  /**
   * Each call builds a new instance through createInstance rather than handing back a shared one.
   */
  public static AudioFingerprintingGateKeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
