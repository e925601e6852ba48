package com.facebook.photos.upload.ImageSampling;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * The sampler of uploads that are not sampled: it reads no file and gives an empty sample.
 */
public class NoOpImageSampler extends RealImageSampler {
  @Inject
  public NoOpImageSampler() {
  }

  @Override
  public Bundle sample(String originalPath, String uploadedPath) {
    return new Bundle();
  }
}
