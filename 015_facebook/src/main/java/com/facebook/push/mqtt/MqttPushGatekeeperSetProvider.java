/*
 * Supplies the set of gatekeeper names for the MQTT push code through the GatekeeperSetProvider
 * interface, with an injectable constructor that takes no arguments.
 */
package com.facebook.push.mqtt;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MqttPushGatekeeperSetProvider implements GatekeeperSetProvider
{
    /**
     * No fields or dependencies are needed, so the injector can build this with nothing wired in.
     */
    @Inject
    public MqttPushGatekeeperSetProvider()
    {
    }

    public ImmutableSet<String> getGatekeepers()
    {
        // Returns the same ten names on every call; the immutable set cannot be changed by
        // callers.
        return ImmutableSet.of("android_mqtt_connectivity_monitor_establishment", "android_mqtt_connectivity_monitor_message", "android_mqtt_connectivity_monitor_connect", "android_mqtt_disconnect_on_wifi_sleep", "android_mqtt_keepalive_always_on", "android_mqtt_ping_after_screen_on", "android_mqtt_adaptive_publish_timeout", "android_mqtt_screen_on_keepalive", "android_mqtt_presence_thrift", "android_mqtt_simulate_puback");
    }
}
