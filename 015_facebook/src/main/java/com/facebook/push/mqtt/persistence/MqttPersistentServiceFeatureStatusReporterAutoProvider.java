/*
 * Builds a new reporter, passing it the Provider bound under HighestMqttPersistence rather than a
 * resolved value, so the level is looked up on each query.
 */
package com.facebook.push.mqtt.persistence;

import com.facebook.inject.AbstractProvider;
import com.facebook.push.mqtt.annotations.HighestMqttPersistence;

public final class MqttPersistentServiceFeatureStatusReporterAutoProvider
    extends AbstractProvider<MqttPersistentServiceFeatureStatusReporter> {
  @Override
  public MqttPersistentServiceFeatureStatusReporter get() {

    return new MqttPersistentServiceFeatureStatusReporter(
        getProviderWithAnnotation(
            MqttServicePersistence.class,
            HighestMqttPersistence.class));
  }
}
