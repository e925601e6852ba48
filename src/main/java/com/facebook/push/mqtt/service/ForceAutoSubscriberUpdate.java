package com.facebook.push.mqtt.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes ClientSubscriptionAutoSubscriber gather the topics of its providers again now, for a
 * provider whose topics changed outside the login and app-state events the subscriber follows.
 */
@Singleton
public class ForceAutoSubscriberUpdate {
  private final ClientSubscriptionAutoSubscriber autoSubscriber;

  @Inject
  public ForceAutoSubscriberUpdate(ClientSubscriptionAutoSubscriber autoSubscriber) {
    this.autoSubscriber = autoSubscriber;
  }

  /**
   * Returns whether the subscribed topics changed.
   */
  public boolean forceUpdate() {
    return autoSubscriber.updateSubscriptions();
  }
}
