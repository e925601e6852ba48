/*
 * Builds an MqttPushServiceManager for the injector, passing its five dependencies from the
 * injector.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.mqtt.abtest.MqttPushServiceExperiment;

public final class MqttPushServiceManagerAutoProvider
    extends AbstractProvider<MqttPushServiceManager> {
  @Override
  public MqttPushServiceManager get() {
    // The arguments follow the constructor's order: context, component resolver, login state
    // store, experiment controller and experiment.
    return new MqttPushServiceManager(
        getInstance(Context.class),
        getInstance(PushServiceComponentResolver.class),
        getInstance(LoggedInUserAuthDataStore.class),
        getInstance(QuickExperimentController.class),
        getInstance(MqttPushServiceExperiment.class));
  }
}
