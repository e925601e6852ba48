/*
 * Supplies NewVideoApiIntegrationExperiment$Config for injection. Both the instance and static
 * paths pass the experiment controller and a fresh NewVideoApiIntegrationExperiment to
 * VideoAbTestModule.provideNewVideoApiIntegrationConfig. get() rebuilds the config on each call,
 * while getInstance caches one config per process. getProvider hands back a generated provider
 * bound to the given injector.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class Config_NewVideoApiIntegrationConfigMethodAutoProvider extends AbstractProvider<NewVideoApiIntegrationExperiment$Config> {
  private static volatile NewVideoApiIntegrationExperiment$Config INSTANCE = null;

  /**
   * Ignores the cached INSTANCE, so each call can return a different config object from the one
   * getInstance holds.
   */
  public NewVideoApiIntegrationExperiment$Config get() {
    return buildConfig();
  }

  private NewVideoApiIntegrationExperiment$Config buildConfig() {
    // Passes this provider itself where the controller lookup expects an injector.
    return VideoAbTestModule.provideNewVideoApiIntegrationConfig((QuickExperimentController) QuickExperimentControllerImpl.getInstance(this), NewVideoApiIntegrationExperiment.getInstance());
  }

  /**
   * Builds the config at most once, under the class lock, inside singleton scope and from the
   * application injector. Scopes are exited in reverse order in finally blocks, and the result is
   * null while nothing is cached and the injector is null.
   */
  public static NewVideoApiIntegrationExperiment$Config getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (Config_NewVideoApiIntegrationConfigMethodAutoProvider.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              INSTANCE = Config_NewVideoApiIntegrationConfigMethodAutoProvider.buildConfigFromInjector(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static NewVideoApiIntegrationExperiment$Config buildConfigFromInjector(InjectorLike injectorLike) {
    return VideoAbTestModule.provideNewVideoApiIntegrationConfig((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), NewVideoApiIntegrationExperiment.getInstance());
  }

  public static Provider<NewVideoApiIntegrationExperiment$Config> getProvider(InjectorLike injector) {
    return new Provider_Config_NewVideoApiIntegrationConfigMethodAutoProvider__com_facebook_video_abtest_NewVideoApiIntegrationExperiment_Config__com_facebook_video_abtest_NewVideoApiIntegrationConfig__INJECTED_BY_TemplateInjector(injector);
  }
}
