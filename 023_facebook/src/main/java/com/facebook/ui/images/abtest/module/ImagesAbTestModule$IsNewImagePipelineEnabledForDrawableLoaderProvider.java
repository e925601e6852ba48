/*
 * Supplies, as a Boolean binding, whether the new image pipeline experiment is enabled for the
 * drawable loader.
 */
package com.facebook.ui.images.abtest.module;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineExperiment$Config;

import javax.inject.Inject;

@SuppressLint({"ExplicitComplexProvider"})
public class ImagesAbTestModule$IsNewImagePipelineEnabledForDrawableLoaderProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return isEnabledForDrawableLoader();
  }

  @Inject
  public ImagesAbTestModule$IsNewImagePipelineEnabledForDrawableLoaderProvider() {
  }

  public Boolean isEnabledForDrawableLoader() {
    // Fetches the experiment config from the injector on every call and returns only its
    // drawable-loader field, so nothing is cached here.
    return getInstance(NewImagePipelineExperiment$Config.class).enabledInDrawableLoader;
  }
}
