/*
 * Supplies the MQTT analytics logger to injection, passing itself as the injector to getInstance.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class MqttAnalyticsLoggerAutoProvider extends AbstractProvider<MqttAnalyticsLogger> {
  @Override
  public MqttAnalyticsLogger get() {
    return MqttAnalyticsLogger.getInstance(this);
  }
}
