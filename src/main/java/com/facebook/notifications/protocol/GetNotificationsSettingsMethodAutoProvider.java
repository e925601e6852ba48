package com.facebook.notifications.protocol;

import com.facebook.inject.AbstractProvider;

/**
 * Creates a new GetNotificationsSettingsMethod on each get; the method has no injected
 * dependencies.
 */
public final class GetNotificationsSettingsMethodAutoProvider extends AbstractProvider<GetNotificationsSettingsMethod> {
  @Override
  public GetNotificationsSettingsMethod get() {
    return new GetNotificationsSettingsMethod();
  }
}
