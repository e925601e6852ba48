/*
 * Injector provider that builds a new MqttServiceProcessSelection with its no-argument constructor
 * on each create() call.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class MqttServiceProcessSelectionAutoProvider extends AbstractProvider<MqttServiceProcessSelection>{

  @Override
  public Object provide() {
    return create();
  }

  public MqttServiceProcessSelection create(){
    return new MqttServiceProcessSelection();
  }
}
