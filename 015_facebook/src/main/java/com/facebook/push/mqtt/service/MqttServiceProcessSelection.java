/*
 * Builds the Config for a quick experiment from its parameters: the string parameter
 * "process_location" becomes the config's processLocation, and Config.DEFAULT_PROCESS_LOCATION is
 * passed as getString's default value.
 */
package com.facebook.push.mqtt.service;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Determines the process in which to run our MQTT service.
 */
@Singleton
public class MqttServiceProcessSelection
    implements QuickExperiment<MqttServiceProcessSelection.Config> {

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getString(
            "process_location",
            Config.DEFAULT_PROCESS_LOCATION));
  }

  public static class Config {
    static final String DEFAULT_PROCESS_LOCATION = "main_process";

    /**
     * Whatever string getString returns is stored unchanged; it is not checked against any set of
     * allowed values here.
     */
    final String processLocation;

    Config(String processLocation) {
      this.processLocation = processLocation;
    }
  }

  @Inject
  public MqttServiceProcessSelection() {}

}
