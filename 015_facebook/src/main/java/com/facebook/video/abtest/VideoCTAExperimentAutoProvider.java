/*
 * Supplies a new VideoCTAExperiment on each get. get forwards to createInstance, which calls the
 * constructor directly.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoCTAExperimentAutoProvider extends AbstractProvider<VideoCTAExperiment> {
  @Override
  public VideoCTAExperiment get() {
    return createInstance();
  }

  public VideoCTAExperiment createInstance() {
    return new VideoCTAExperiment();
  }
}
