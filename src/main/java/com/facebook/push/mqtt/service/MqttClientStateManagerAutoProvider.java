/*
 * Builds a new manager per get. App state and screen power come from their shared getInstance, and
 * both listener sets stay lazy until a change is first delivered.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.hardware.ScreenPowerState;
import com.facebook.inject.AbstractProvider;

public final class MqttClientStateManagerAutoProvider
    extends AbstractProvider<MqttClientStateManager> {

  @Override
  public MqttClientStateManager get() {
    return new MqttClientStateManager(
        getInstance(Context.class),
        AppStateManager.getInstance(this),
        ScreenPowerState.getInstance(this),
        getSetLazy(MqttClientStateChangeListener.class),
        getSetLazy(IMqttClientActiveCallback.class));
  }
}
