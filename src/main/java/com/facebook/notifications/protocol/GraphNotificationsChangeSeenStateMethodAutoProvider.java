package com.facebook.notifications.protocol;

import com.facebook.inject.AbstractProvider;

/**
 * Creates a new GraphNotificationsChangeSeenStateMethod on every get; the method has no injected
 * dependencies.
 */
public final class GraphNotificationsChangeSeenStateMethodAutoProvider extends AbstractProvider<GraphNotificationsChangeSeenStateMethod> {
  @Override
  public GraphNotificationsChangeSeenStateMethod get() {
    return new GraphNotificationsChangeSeenStateMethod();
  }
}
