package com.facebook.wear;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from WearModule
 */
public final class NotificationManagerCompatMethodAutoProvider
    extends AbstractProvider<NotificationManagerCompat> {

  /**
   * Not cached. Each call resolves Context from the given injector and asks WearModule again.
   */
  public static NotificationManagerCompat getInstance(InjectorLike injector) {
    return WearModule.provideNotificationManagerCompat(injector.getInstance(Context.class));
  }

  @Override
  public NotificationManagerCompat get() {
    return WearModule.provideNotificationManagerCompat(getInstance(Context.class));
  }
}
