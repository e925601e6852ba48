/*
 * Supplies the names of four gatekeepers through the GatekeeperSetProvider interface; the set is
 * fixed, no state is kept, and the injected constructor needs no dependencies.
 */
package com.facebook.mqtt;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers behind the MQTT client's flags that {@link MqttClientModule} binds.
 */
public class MqttClientGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public MqttClientGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // ImmutableSet keeps insertion order, so iteration follows the order listed here.
    return ImmutableSet.of(
        "android_mqtt_client_wakelock",
        "android_mqtt_socket_he",
        "android_mqtt_subscribe_in_publish",
        "android_mqtt_connect_over_zlib_thrift");
  }
}
