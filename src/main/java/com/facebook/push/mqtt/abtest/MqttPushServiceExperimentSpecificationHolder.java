package com.facebook.push.mqtt.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * The quick experiment of the MQTT push service. Its one specification is also bound on its own
 * (MqttQuickExperimentSpecification), for the holders of the apps that run the service.
 */
public class MqttPushServiceExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {

  public static final QuickExperimentSpecification SPECIFICATION =
      QuickExperimentSpecification.newBuilder()
          .setName("android_mqtt_push_service")
          .setExperimentClass(MqttPushServiceExperiment.class)
          .build();

  @Inject
  public MqttPushServiceExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return ImmutableSet.of(SPECIFICATION);
  }
}
