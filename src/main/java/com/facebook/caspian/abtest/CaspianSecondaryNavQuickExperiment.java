package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the Caspian screens page between their sections with a secondary-navigation pager. The
 * code names no experiment for it: the name follows the other Caspian experiments' form.
 */
@Singleton
public class CaspianSecondaryNavQuickExperiment
    implements QuickExperiment<CaspianSecondaryNavQuickExperiment.Config> {
  private static volatile CaspianSecondaryNavQuickExperiment instance;

  @Inject
  public CaspianSecondaryNavQuickExperiment() {
  }

  /**
   * The one instance; with a null injector, the instance if it was built, else null.
   */
  public static CaspianSecondaryNavQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CaspianSecondaryNavQuickExperiment.class) {
        if (instance == null && injector != null) {
          instance = new CaspianSecondaryNavQuickExperiment();
        }
      }
    }
    return instance;
  }

  public String getExperimentName() {
    return "android_caspian_secondary_nav";
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // A missing "pager_enabled" parameter yields false.
    return new Config(parameters.getBoolean("pager_enabled", false));
  }

  /**
   * The parameters of the experiment.
   */
  public static class Config {
    public final boolean pagerEnabled;

    public Config(boolean pagerEnabled) {
      this.pagerEnabled = pagerEnabled;
    }
  }
}
