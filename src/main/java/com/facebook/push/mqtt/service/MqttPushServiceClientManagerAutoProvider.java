/*
 * Builds an MqttPushServiceClientManager for the injector, taking its Context and
 * PushServiceComponentResolver from the injector on each get call.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class MqttPushServiceClientManagerAutoProvider
    extends AbstractProvider<MqttPushServiceClientManager> {
  @Override
  public MqttPushServiceClientManager get() {
    return new MqttPushServiceClientManager(
        getInstance(Context.class),
        getInstance(PushServiceComponentResolver.class));
  }
}
