package com.facebook.orca.send.config;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The send parameters carried on the MQTT quick experiment: its config is the group's parameters
 * as given, for the send path to read by name.
 */
public class SendMessageParametersExperiment implements QuickExperiment<QuickExperimentParameters> {

  @Inject
  public SendMessageParametersExperiment() {
  }

  public static SendMessageParametersExperiment getInstance() {
    return new SendMessageParametersExperiment();
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return parameters;
  }
}
