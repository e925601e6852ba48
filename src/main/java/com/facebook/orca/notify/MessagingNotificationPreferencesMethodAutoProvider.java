package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.messages.ipc.MessagingNotificationPreferences;

/**
 * The notification preferences of this app, for the modules that need them by their interface.
 */
public final class MessagingNotificationPreferencesMethodAutoProvider
    extends AbstractProvider<MessagingNotificationPreferences> {
  @Override
  public MessagingNotificationPreferences get() {
    return MessengerMessagingNotificationPreferences.getInstance(this);
  }
}
