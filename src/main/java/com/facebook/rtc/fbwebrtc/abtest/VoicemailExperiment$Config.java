package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the flag read from "new_voicemail".
 */
@Immutable
public class VoicemailExperiment$Config {
  public final boolean newVoicemail;

  VoicemailExperiment$Config(boolean newVoicemail) {
    this.newVoicemail = newVoicemail;
  }
}
