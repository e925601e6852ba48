/*
 * Gives the injector a new specification holder on each get; every holder returns the one static
 * SPECIFICATION.
 */
package com.facebook.push.mqtt.abtest;

import com.facebook.inject.AbstractProvider;

public final class MqttPushServiceExperimentSpecificationHolderAutoProvider
    extends AbstractProvider<MqttPushServiceExperimentSpecificationHolder> {
  @Override
  public MqttPushServiceExperimentSpecificationHolder get() {
    return new MqttPushServiceExperimentSpecificationHolder();
  }
}
