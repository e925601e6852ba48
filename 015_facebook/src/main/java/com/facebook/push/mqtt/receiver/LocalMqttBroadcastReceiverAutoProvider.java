/*
 * Builds a new LocalMqttBroadcastReceiver with the injector's Context on each get; registration
 * waits for init.
 */
package com.facebook.push.mqtt.receiver;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class LocalMqttBroadcastReceiverAutoProvider
    extends AbstractProvider<LocalMqttBroadcastReceiver> {
  @Override
  public LocalMqttBroadcastReceiver get() {
    return new LocalMqttBroadcastReceiver(
        getInstance(Context.class));
  }
}
