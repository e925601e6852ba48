/*
 * Binds NotificationManagerCompat to a provider that calls provideNotificationManagerCompat, which
 * wraps a context with NotificationManagerCompat.from.
 */
package com.facebook.wear;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the notification manager that also reaches paired wearables.
 */
public class WearModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // The provider is not cached, so each get builds a new manager.
    bind(NotificationManagerCompat.class)
        .toProvider(new NotificationManagerCompatMethodAutoProvider());
  }

  static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    return NotificationManagerCompat.from(context);
  }
}
