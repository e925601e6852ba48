/*
 * Names the single gatekeeper that MessagesAudioRecordModule depends on.
 */
package com.facebook.messaging.audio.record;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Provider for GateKeepers used by the module {@link MessagesAudioRecordModule}
 */
public class MessagesAudioRecordGateKeeperSetProvider implements GatekeeperSetProvider {
  /**
   * Each getInstance call builds a new instance; none is cached.
   */
  private static MessagesAudioRecordGateKeeperSetProvider createInstance(InjectorLike injector) {
    return new MessagesAudioRecordGateKeeperSetProvider();
  }

  @Inject
  public MessagesAudioRecordGateKeeperSetProvider() {
  }

  /**
   * The set is immutable and holds exactly one gatekeeper name.
   */
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "messenger_audio_recorder_android");
  }

  public static MessagesAudioRecordGateKeeperSetProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
