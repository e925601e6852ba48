package com.facebook.composer.analytics;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The perf sequences of the composer's photo flows. The underwood holds one; it starts none of
 * its own yet.
 */
public class PhotoSequences {

  @Inject
  public PhotoSequences() {
  }

  public static PhotoSequences getInstance(InjectorLike injector) {
    return new PhotoSequences();
  }
}
