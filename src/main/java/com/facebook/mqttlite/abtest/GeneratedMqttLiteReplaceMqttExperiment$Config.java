package com.facebook.mqttlite.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Config of GeneratedMqttLiteReplaceMqttExperiment: reads its values from the experiment's parameters.
 */
@Immutable
public class GeneratedMqttLiteReplaceMqttExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedMqttLiteReplaceMqttExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }
}
