/*
 * Gives the injector a new MQTT push service experiment on each get; the experiment has no fields.
 */
package com.facebook.push.mqtt.abtest;

import com.facebook.inject.AbstractProvider;

public final class MqttPushServiceExperimentAutoProvider
    extends AbstractProvider<MqttPushServiceExperiment> {
  @Override
  public MqttPushServiceExperiment get() {
    return new MqttPushServiceExperiment();
  }
}
