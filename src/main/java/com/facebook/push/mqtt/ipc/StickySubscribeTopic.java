/*
 * Holds what a sticky subscription needs: the topic and level, when it is subscribed, the
 * broadcast category and an optional listener. Every field is final and set once in the
 * constructor. The class defines no equals or hashCode, so two instances with identical fields
 * still compare unequal.
 */
package com.facebook.push.mqtt.ipc;

import com.google.common.base.MoreObjects;

import javax.annotation.Nullable;

/**
 * A topic that stays subscribed across connections. Its messages go to the listener when there is
 * one, else they are broadcast under the category.
 */
public class StickySubscribeTopic {
  private final SubscribeTopic subscribeTopic;
  private final SubscribeWhen subscribeWhen;
  private final String category;
  /**
   * When null, delivery falls back to broadcasting under the category.
   */
  @Nullable private final MqttPublishArrivedListener listener;

  public StickySubscribeTopic(
      SubscribeTopic subscribeTopic,
      SubscribeWhen subscribeWhen,
      String category,
      @Nullable MqttPublishArrivedListener listener) {
    this.subscribeTopic = subscribeTopic;
    this.subscribeWhen = subscribeWhen;
    this.category = category;
    this.listener = listener;
  }

  public SubscribeTopic getSubscribeTopic() {
    return subscribeTopic;
  }

  public SubscribeWhen getSubscribeWhen() {
    return subscribeWhen;
  }

  public String getCategory() {
    return category;
  }

  @Nullable
  public MqttPublishArrivedListener getListener() {
    return listener;
  }

  /**
   * The listener is left out, so two topics that differ only in their listener print the same.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("subscribeTopic", subscribeTopic)
        .add("subscribeWhen", subscribeWhen)
        .add("category", category)
        .toString();
  }
}
