/*
 * Gives the injector a new MqttPushGatekeeperSetProvider on each get, built with its no-argument
 * constructor.
 */
package com.facebook.push.mqtt;

import com.facebook.inject.AbstractProvider;

public final class MqttPushGatekeeperSetProviderAutoProvider
    extends AbstractProvider<MqttPushGatekeeperSetProvider> {
  @Override
  public MqttPushGatekeeperSetProvider get() {
    return new MqttPushGatekeeperSetProvider();
  }
}
