package com.facebook.notifications.model;

import com.facebook.inject.AbstractProvider;

public final class SystemTrayNotificationBuilderAutoProvider
    extends AbstractProvider<SystemTrayNotificationBuilder> {
  /** A new builder on every call: the binding is unscoped. */
  @Override
  public SystemTrayNotificationBuilder get() {
    return SystemTrayNotificationBuilder.getInstance(getInjector());
  }
}
