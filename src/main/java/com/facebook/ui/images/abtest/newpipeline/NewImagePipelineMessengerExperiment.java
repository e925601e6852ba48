package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The messenger run of the new image pipeline experiment: the same two flags as
 * NewImagePipelineExperiment, both off unless the experiment turns them on.
 */
@Singleton
public class NewImagePipelineMessengerExperiment
    implements QuickExperiment<NewImagePipelineExperiment$Config> {

  @Override
  public NewImagePipelineExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new NewImagePipelineExperiment$Config(
        parameters.getBoolean("is_enabled_in_url_image", false),
        parameters.getBoolean("is_enabled_in_drawable_loader", false));
  }

  @Inject
  public NewImagePipelineMessengerExperiment() {}

  /** Makes the experiment only when asked for. */
  public static Provider<NewImagePipelineMessengerExperiment> createProvider(final InjectorLike injector) {
    return new Provider<NewImagePipelineMessengerExperiment>() {
      @Override
      public NewImagePipelineMessengerExperiment get() {
        return injector.getInstance(NewImagePipelineMessengerExperiment.class);
      }
    };
  }
}
