package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Supplies whether the video server uses the app's own network stack, as the experiment gives it
 * for this user. It is read again on every call, so a provider follows changes of the experiment.
 */
public final class Config_UseFbNetworkStackMethodAutoProvider
    extends AbstractProvider<UseFbNetworkStackExperiment$Config> {

  @Override
  public UseFbNetworkStackExperiment$Config get() {
    return getInstance(this);
  }

  public static UseFbNetworkStackExperiment$Config getInstance(InjectorLike injector) {
    QuickExperimentController controller = QuickExperimentControllerImpl.getInstance(injector);
    return controller.getConfig(UseFbNetworkStackExperiment.getInstance(injector));
  }

  public static Provider<UseFbNetworkStackExperiment$Config> getProvider(
      final InjectorLike injector) {
    return new Provider<UseFbNetworkStackExperiment$Config>() {
      @Override
      public UseFbNetworkStackExperiment$Config get() {
        return getInstance(injector);
      }
    };
  }
}
