/*
 * Makes a new NoOpImageSampler on each get(); it needs nothing from the injector.
 */
package com.facebook.photos.upload.ImageSampling;

import com.facebook.inject.AbstractProvider;

public final class NoOpImageSamplerAutoProvider extends AbstractProvider<NoOpImageSampler> {
  @Override
  public NoOpImageSampler get() {
    return new NoOpImageSampler();
  }
}
