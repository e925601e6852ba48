package com.facebook.messaging.forcemessenger.qptest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * The quick promotion test of the Messenger install prompt; its name must match the
 * "fbandroid_diode_qp_surface_33" entry of ForceMessengerQuickExperimentSpecHolder.
 */
public class DiodeQpQuickExperiment implements QuickExperiment<DiodeQpQuickExperiment$Config> {

  public static DiodeQpQuickExperiment create() {
    return new DiodeQpQuickExperiment();
  }

  public final String getName() {
    return "fbandroid_diode_qp_surface_33";
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return new DiodeQpQuickExperiment$Config(parameters.getBoolean("force_install_now", false));
  }
}
