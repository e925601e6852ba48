package com.facebook.push.mqtt.service;

import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.component.AuthenticationResult;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.Lazy;
import com.facebook.push.mqtt.ipc.SubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeWhen;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Subscribes the client to the topics of every {@link IProvideSubscribeTopics} in the
 * {@link MqttTopicList} set while a user is logged in, and drops them on logout. The topics are
 * gathered again on init, login and whenever the app or the device becomes active.
 */
@Singleton
public class ClientSubscriptionAutoSubscriber
    implements INeedInit, AuthComponent, MqttClientStateChangeListener {

  private final Lazy<Set<IProvideSubscribeTopics>> topicProviders;
  private final ClientSubscriptionManager clientSubscriptionManager;
  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;

  @Inject
  public ClientSubscriptionAutoSubscriber(
      @MqttTopicList Lazy<Set<IProvideSubscribeTopics>> topicProviders,
      ClientSubscriptionManager clientSubscriptionManager,
      LoggedInUserAuthDataStore loggedInUserAuthDataStore) {
    this.topicProviders = topicProviders;
    this.clientSubscriptionManager = clientSubscriptionManager;
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
  }

  @Override
  public void init() {
    updateSubscriptions();
  }

  @Override
  public void onLogin(@Nullable AuthenticationResult authenticationResult) {
    updateSubscriptions();
  }

  @Override
  public void onLogout() {
    clientSubscriptionManager.clear();
  }

  @Override
  public void onAppActive() {
    updateSubscriptions();
  }

  @Override
  public void onAppStopped() {
  }

  @Override
  public void onDeviceActive() {
    updateSubscriptions();
  }

  @Override
  public void onDeviceStopped() {
  }

  /**
   * Gathers the topics of all providers (a topic named twice keeps the widest "when":
   * SUBSCRIBE_ALWAYS) and hands them to the subscription manager. Returns whether they changed.
   */
  public boolean updateSubscriptions() {
    if (!loggedInUserAuthDataStore.isLoggedIn()) {
      clientSubscriptionManager.clear();
      return false;
    }
    Map<SubscribeTopic, SubscribeWhen> topics = new LinkedHashMap<>();
    for (IProvideSubscribeTopics provider : topicProviders.get()) {
      for (Map.Entry<SubscribeTopic, SubscribeWhen> entry : provider.get().entrySet()) {
        SubscribeWhen previous = topics.get(entry.getKey());
        if (previous != SubscribeWhen.SUBSCRIBE_ALWAYS) {
          topics.put(entry.getKey(), entry.getValue());
        }
      }
    }
    return clientSubscriptionManager.setSubscriptions(ImmutableMap.copyOf(topics));
  }
}
