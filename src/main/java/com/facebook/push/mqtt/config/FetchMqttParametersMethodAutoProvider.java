/*
 * Gives the injector a new parameter fetch method on each get; the method takes no dependencies.
 */
package com.facebook.push.mqtt.config;

import com.facebook.inject.AbstractProvider;

public final class FetchMqttParametersMethodAutoProvider
    extends AbstractProvider<FetchMqttParametersMethod> {
  @Override
  public FetchMqttParametersMethod get() {
    return new FetchMqttParametersMethod();
  }
}
