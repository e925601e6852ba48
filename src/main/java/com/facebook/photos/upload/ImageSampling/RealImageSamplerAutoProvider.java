/*
 * Makes a new RealImageSampler on each get(); it needs nothing from the injector.
 */
package com.facebook.photos.upload.ImageSampling;

import com.facebook.inject.AbstractProvider;

public final class RealImageSamplerAutoProvider extends AbstractProvider<RealImageSampler> {
  @Override
  public RealImageSampler get() {
    return new RealImageSampler();
  }
}
