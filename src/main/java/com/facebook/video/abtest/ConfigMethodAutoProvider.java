package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Supplies the video prefetch settings as the experiment gives them for this user. They are read
 * again on every call, so a provider follows changes of the experiment.
 */
public final class ConfigMethodAutoProvider extends AbstractProvider<VideoPrefetchExperiment$Config> {

  @Override
  public VideoPrefetchExperiment$Config get() {
    return getInstance(this);
  }

  public static VideoPrefetchExperiment$Config getInstance(InjectorLike injector) {
    QuickExperimentController controller = QuickExperimentControllerImpl.getInstance(injector);
    return controller.getConfig(VideoPrefetchExperiment.getInstance(injector));
  }

  public static Provider<VideoPrefetchExperiment$Config> getProvider(final InjectorLike injector) {
    return new Provider<VideoPrefetchExperiment$Config>() {
      @Override
      public VideoPrefetchExperiment$Config get() {
        return getInstance(injector);
      }
    };
  }
}
