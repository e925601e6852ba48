package com.facebook.notifications.protocol;

import com.facebook.inject.AbstractProvider;

/**
 * Creates a new FetchNotificationSeenStatesMethod on each get; the method has no injected
 * dependencies.
 */
public final class FetchNotificationSeenStatesMethodAutoProvider extends AbstractProvider<FetchNotificationSeenStatesMethod> {
  @Override
  public FetchNotificationSeenStatesMethod get() {
    return new FetchNotificationSeenStatesMethod();
  }
}
