/*
 * Builds a two-flag pipeline config from experiment parameters and offers a provider that defers
 * fetching the singleton experiment until it is requested.
 */
package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class NewImagePipelineExperiment implements QuickExperiment {

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public NewImagePipelineExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // A missing key reads as false, so with no parameters both flags are off and the new pipeline
    // stays disabled everywhere.
    boolean enabledInUrlImage = parameters.getBoolean("is_enabled_in_url_image", false);
    boolean enabledInDrawableLoader = parameters.getBoolean("is_enabled_in_drawable_loader", false);
    // Argument order matches the constructor: the URL-image flag first, then the drawable-loader
    // flag.
    return new NewImagePipelineExperiment$Config(
        enabledInUrlImage,
        enabledInDrawableLoader);
  }

  @Inject
  public NewImagePipelineExperiment() {}

  /** Makes the experiment only when asked for. */
  public static Provider<NewImagePipelineExperiment> createProvider(final InjectorLike injector) {
    // Nothing is resolved until get is called on the returned provider.
    return new Provider<NewImagePipelineExperiment>() {
      @Override
      public NewImagePipelineExperiment get() {
        return injector.getInstance(NewImagePipelineExperiment.class);
      }
    };
  }
}
