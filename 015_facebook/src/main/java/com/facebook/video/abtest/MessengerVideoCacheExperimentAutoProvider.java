/*
 * Supplies a new MessengerVideoCacheExperiment on each get. get forwards to createInstance, which
 * calls the constructor directly, so no instance is reused between calls.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class MessengerVideoCacheExperimentAutoProvider extends AbstractProvider<MessengerVideoCacheExperiment> {
  @Override
  public MessengerVideoCacheExperiment get() {
    return createInstance();
  }

  public MessengerVideoCacheExperiment createInstance() {
    return new MessengerVideoCacheExperiment();
  }
}
