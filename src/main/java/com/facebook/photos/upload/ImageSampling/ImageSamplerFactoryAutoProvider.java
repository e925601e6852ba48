/*
 * Builds a factory from the injector, passing providers rather than instances, so the gatekeeper
 * and samplers are read only when getImageSampler runs.
 */
package com.facebook.photos.upload.ImageSampling;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;

public final class ImageSamplerFactoryAutoProvider extends AbstractProvider<ImageSamplerFactory> {
  @Override
  public ImageSamplerFactory get() {
    return new ImageSamplerFactory(
        getProviderWithAnnotation(TriState.class, NeedPhotoUploadImageSample.class),
        getProvider(RealImageSampler.class),
        getProvider(NoOpImageSampler.class));
  }
}
