package com.facebook.notifications.protocol;

import com.facebook.inject.AbstractProvider;

/**
 * Creates a new NotificationsChangeSettingsMethod on each get; the method has no injected
 * dependencies.
 */
public final class NotificationsChangeSettingsMethodAutoProvider extends AbstractProvider<NotificationsChangeSettingsMethod> {
  @Override
  public NotificationsChangeSettingsMethod get() {
    return new NotificationsChangeSettingsMethod();
  }
}
