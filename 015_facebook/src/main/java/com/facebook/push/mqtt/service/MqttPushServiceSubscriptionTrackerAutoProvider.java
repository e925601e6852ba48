/*
 * Builds the subscription tracker from the injector's subscription store and error reporter;
 * provide() returns a new tracker through create() on each call.
 */
package com.facebook.push.mqtt.service;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class MqttPushServiceSubscriptionTrackerAutoProvider extends AbstractProvider<MqttPushServiceSubscriptionTracker>{

  @Override
  public Object provide() {
    return create();
  }

  public MqttPushServiceSubscriptionTracker create(){
    return new MqttPushServiceSubscriptionTracker(
        getInstance(ServiceSubscriptionStore.class),
        getInstance(FbErrorReporter.class));
  }
}
