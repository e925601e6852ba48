package com.facebook.notifications.beeperservice;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.common.init.INeedInitForBroadcastReceiverRegistration;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the {@link BeeperService} when a fetched push asks for the beeper: the local broadcast
 * that the system tray helper sends once the sync is done.
 */
@Singleton
public class BeeperShowNotificationReceiverRegistration
    extends INeedInitForBroadcastReceiverRegistration<Context> {
  private static final String ACTION_BEEPER_SHOW_NOTIFICATION =
      "com.facebook.notifications.BEEPER_SHOW_NOTIFICATION";

  @Inject
  public BeeperShowNotificationReceiverRegistration(Lazy<Context> context) {
    super(FbBroadcastManagerType.LOCAL, context, ACTION_BEEPER_SHOW_NOTIFICATION);
  }

  @Override
  protected void onReceive(Intent intent, Object context) {
    ((Context) context).startService(new Intent((Context) context, BeeperService.class));
  }
}
