package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Supplies the video buffer manager settings as the experiment gives them for this user. They are
 * read again on every call, so a provider follows changes of the experiment.
 */
public final class Config_VideoBufferManagerConfigMethodAutoProvider
    extends AbstractProvider<VideoBufferManagerExperiment$Config> {

  @Override
  public VideoBufferManagerExperiment$Config get() {
    return getInstance(this);
  }

  public static VideoBufferManagerExperiment$Config getInstance(InjectorLike injector) {
    QuickExperimentController controller = QuickExperimentControllerImpl.getInstance(injector);
    return controller.getConfig(VideoBufferManagerExperiment.getInstance(injector));
  }

  public static Provider<VideoBufferManagerExperiment$Config> getProvider(
      final InjectorLike injector) {
    return new Provider<VideoBufferManagerExperiment$Config>() {
      @Override
      public VideoBufferManagerExperiment$Config get() {
        return getInstance(injector);
      }
    };
  }
}
