/*
 * Builds a new NoProfilePictureExperiment on each provide call, reaching its package-private
 * constructor from the same package.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class NoProfilePictureExperimentAutoProvider extends AbstractProvider<NoProfilePictureExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public NoProfilePictureExperiment createInstance() {
    return new NoProfilePictureExperiment();
  }
}
