/*
 * Defines the banner experiment and how its parameters become a Config. getConfig reads the
 * boolean parameter use_banner into an immutable Config, with false passed as the fallback value.
 * getInstance lazily creates one shared instance under a class lock, entering both the scope set's
 * singleton scope and the injector's SingletonScope around construction and leaving them in
 * reverse order in finally blocks, so both are exited even if construction throws.
 */
package com.facebook.ui.errors;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityBannerQuickExperiment implements QuickExperiment<ConnectivityBannerQuickExperiment.Config> {

  public static class Config {
    public final boolean useBanner;

    public Config(boolean shouldUseBanner) {
      this.useBanner = shouldUseBanner;
    }
  }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    Config config;

    boolean showBanner = false;
    // showBanner is passed as the fallback, so it starts false.
    showBanner = parameters.getBoolean("use_banner", showBanner);

    config = new Config(showBanner);

    return config;
  }

  private static ConnectivityBannerQuickExperiment createInstance(InjectorLike injectorLike) {
    return new ConnectivityBannerQuickExperiment();
  }

  @Inject
  public ConnectivityBannerQuickExperiment() {
  }

  /**
   * Shared instance, checked and assigned only inside the class lock in getInstance.
   */
  private static ConnectivityBannerQuickExperiment instance = null;

  public static ConnectivityBannerQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {

    synchronized (ConnectivityBannerQuickExperiment.class) {

      if (instance == null) {
        // With a null injector and no earlier instance, nothing is created and null is returned; a
        // later call with an injector can still create it.
        if (injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeType = scopeSet.enterSingletonScope();
          try {
            SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              instance = createInstance(injectorLike.getInjector());
            } finally {
              singletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeType);
          }
        }
      }
    }

    return instance;

  }
}
