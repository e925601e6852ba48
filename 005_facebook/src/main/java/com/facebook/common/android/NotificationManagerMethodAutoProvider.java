/*
 * Supplies the NotificationManager that AndroidModule derives from a Context, asked afresh on
 * every call from either the static getter or get; no field holds the result.
 */
package com.facebook.common.android;

import android.app.NotificationManager;
import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class NotificationManagerMethodAutoProvider extends AbstractProvider<NotificationManager> {

  /**
   * Needs a non-null injector, since its Context lookup is called without a check, and takes no
   * lock.
   */
  public static NotificationManager getNotificationManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static NotificationManager fromContext(InjectorLike injector) {
    return AndroidModule.provideNotificationManager(injector.getInstance(Context.class));
  }
  
  public NotificationManager provideNotificationManager() {
    return AndroidModule.provideNotificationManager(getInstance(Context.class));
  }
  


  public NotificationManagerMethodAutoProvider() {
  }


  @Override
  public NotificationManager get() {
    return provideNotificationManager();
  }

}
