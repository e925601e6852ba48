package com.facebook.push.mqtt.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the MQTT push service runs. On unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class MqttPushServiceExperiment implements QuickExperiment<MqttPushServiceExperiment$Config> {

  @Inject
  public MqttPushServiceExperiment() {
  }

  @Override
  public MqttPushServiceExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new MqttPushServiceExperiment$Config(parameters.getBoolean("enabled", true));
  }
}
