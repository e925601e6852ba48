/*
 * Defines the material-style settings quick experiment: getConfig reads the enabled parameter,
 * false when absent, into an immutable Config. It has no static accessor, so instances come from
 * the injector through the @Inject constructor.
 */
package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsMaterialStyleQuickExperiment
    implements QuickExperiment<SettingsMaterialStyleQuickExperiment.Config> {

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  @Inject
  public SettingsMaterialStyleQuickExperiment(
      ) {
  }

  private static Config buildConfig(QuickExperimentParameters parameters) {
    // A missing enabled parameter yields a Config with enabled false.
    return new Config(
        parameters.getBoolean("enabled", false));
  }

  public String getExperimentName() {
    return "fb4a_caspian_settings_material_style";
  }

  public static class Config {
    public final boolean enabled;

    private Config(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
