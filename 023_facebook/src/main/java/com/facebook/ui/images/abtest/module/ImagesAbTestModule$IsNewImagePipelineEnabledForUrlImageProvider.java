/*
 * Supplies, as a Boolean binding, whether the new image pipeline experiment is enabled for URL
 * images.
 */
package com.facebook.ui.images.abtest.module;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineExperiment$Config;

import javax.inject.Inject;

@SuppressLint({"ExplicitComplexProvider"})
public class ImagesAbTestModule$IsNewImagePipelineEnabledForUrlImageProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return isEnabledForUrlImage();
  }

  @Inject
  public ImagesAbTestModule$IsNewImagePipelineEnabledForUrlImageProvider() {
  }

  public Boolean isEnabledForUrlImage() {
    // Resolves the config again on every call and keeps only enabledInUrlImage; the
    // drawable-loader field is ignored here.
    return getInstance(NewImagePipelineExperiment$Config.class).enabledInUrlImage;
  }
}
