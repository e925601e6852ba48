package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps which wearables (nodes) are connected to the phone, as the wearable connection reports
 * them; notifications carry more of a thread when one is.
 */
@Singleton
public class MessagesWearNodeListener {
  private static MessagesWearNodeListener instance;

  private final Set<String> connectedNodeIds = Sets.newHashSet();

  public static synchronized MessagesWearNodeListener getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new MessagesWearNodeListener();
    }
    return instance;
  }

  @Inject
  public MessagesWearNodeListener() {
  }

  public synchronized void onPeerConnected(String nodeId) {
    connectedNodeIds.add(nodeId);
  }

  public synchronized void onPeerDisconnected(String nodeId) {
    connectedNodeIds.remove(nodeId);
  }

  public synchronized boolean isWearableConnected() {
    return !connectedNodeIds.isEmpty();
  }
}
