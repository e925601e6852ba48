package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the flag read from "new_answer".
 */
@Immutable
public class SwipeAnswerExperiment$Config {
  public final boolean newAnswer;

  SwipeAnswerExperiment$Config(boolean newAnswer) {
    this.newAnswer = newAnswer;
  }
}
