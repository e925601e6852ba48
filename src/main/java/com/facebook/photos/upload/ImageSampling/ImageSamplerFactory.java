/*
 * Chooses the sampler a photo upload uses, asking the gatekeeper provider again on every call to
 * getImageSampler. A yes gives a RealImageSampler that reads both files; anything else gives the
 * NoOpImageSampler, which returns an empty Bundle.
 */
package com.facebook.photos.upload.ImageSampling;

import com.facebook.common.util.TriState;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Gives the sampler that the quality sampling gatekeeper calls for.
 */
public class ImageSamplerFactory {
  private final Provider<TriState> needSampleProvider;
  private final Provider<RealImageSampler> realImageSamplerProvider;
  private final Provider<NoOpImageSampler> noOpImageSamplerProvider;

  @Inject
  public ImageSamplerFactory(
      @NeedPhotoUploadImageSample Provider<TriState> needSampleProvider,
      Provider<RealImageSampler> realImageSamplerProvider,
      Provider<NoOpImageSampler> noOpImageSamplerProvider) {
    this.needSampleProvider = needSampleProvider;
    this.realImageSamplerProvider = realImageSamplerProvider;
    this.noOpImageSamplerProvider = noOpImageSamplerProvider;
  }

  public RealImageSampler getImageSampler() {
    // An unset gatekeeper counts as no. The no-op sampler fits the return type because it extends
    // RealImageSampler.
    return needSampleProvider.get().asBoolean(false)
        ? realImageSamplerProvider.get()
        : noOpImageSamplerProvider.get();
  }
}
