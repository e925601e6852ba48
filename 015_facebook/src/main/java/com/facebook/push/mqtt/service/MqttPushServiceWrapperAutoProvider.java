/*
 * Injector provider whose create() builds a wrapper around the injected client manager; provide()
 * delegates to it.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class MqttPushServiceWrapperAutoProvider extends AbstractProvider<MqttPushServiceWrapper>{

  @Override
  public Object provide() {
    return create();
  }

  public MqttPushServiceWrapper create(){
    return new MqttPushServiceWrapper(
        getInstance(MqttPushServiceClientManager.class));
  }
}
