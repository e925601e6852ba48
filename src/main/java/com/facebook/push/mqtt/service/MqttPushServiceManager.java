package com.facebook.push.mqtt.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.component.AuthenticationResult;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.common.init.INeedInit;
import com.facebook.debug.log.BLog;
import com.facebook.push.mqtt.abtest.MqttPushServiceExperiment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the app's MQTT push service while a user is logged in and the push service experiment lets
 * it run, and stops it on logout. The state is checked again on init, login and whenever the app
 * or the device becomes active (the system may have stopped the service meanwhile). An app whose
 * manifest declares no push service has nothing to run.
 */
@Singleton
public class MqttPushServiceManager
    implements INeedInit, AuthComponent, MqttClientStateChangeListener {
  private static final Class<?> TAG = MqttPushServiceManager.class;

  private final Context context;
  private final PushServiceComponentResolver pushServiceComponentResolver;
  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;
  private final QuickExperimentController quickExperimentController;
  private final MqttPushServiceExperiment mqttPushServiceExperiment;

  @Inject
  public MqttPushServiceManager(
      Context context,
      PushServiceComponentResolver pushServiceComponentResolver,
      LoggedInUserAuthDataStore loggedInUserAuthDataStore,
      QuickExperimentController quickExperimentController,
      MqttPushServiceExperiment mqttPushServiceExperiment) {
    this.context = context;
    this.pushServiceComponentResolver = pushServiceComponentResolver;
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
    this.quickExperimentController = quickExperimentController;
    this.mqttPushServiceExperiment = mqttPushServiceExperiment;
  }

  @Override
  public void init() {
    updateServiceState();
  }

  @Override
  public void onLogin(@Nullable AuthenticationResult authenticationResult) {
    updateServiceState();
  }

  @Override
  public void onLogout() {
    ComponentName component = pushServiceComponentResolver.getPushServiceComponent();
    if (component != null) {
      stopService(component);
    }
  }

  @Override
  public void onAppActive() {
    updateServiceState();
  }

  @Override
  public void onAppStopped() {
  }

  @Override
  public void onDeviceActive() {
    updateServiceState();
  }

  @Override
  public void onDeviceStopped() {
  }

  /**
   * Starts the service when it should run, stops it when it shouldn't.
   */
  public void updateServiceState() {
    ComponentName component = pushServiceComponentResolver.getPushServiceComponent();
    if (component == null) {
      return;
    }
    if (shouldRun()) {
      BLog.debug(TAG, "Starting %s", component);
      context.startService(new Intent().setComponent(component));
    } else {
      stopService(component);
    }
  }

  private boolean shouldRun() {
    if (!loggedInUserAuthDataStore.isLoggedIn()) {
      return false;
    }
    quickExperimentController.logExposure(mqttPushServiceExperiment);
    return quickExperimentController.getConfig(mqttPushServiceExperiment).enabled;
  }

  private void stopService(ComponentName component) {
    BLog.debug(TAG, "Stopping %s", component);
    context.stopService(new Intent().setComponent(component));
  }
}
