package com.facebook.notifications.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.service.FbIntentService;

import javax.annotation.Nullable;

/**
 * Stands between a tray notification and the service intent of its tap or clear: it takes the
 * notification (by its tray tag and id) out of the tray, then starts the wrapped intent.
 */
public class RemoteClearNotificationsService extends FbIntentService {
  private static final String EXTRA_WRAPPED_INTENT = "wrapped_intent";
  private static final String EXTRA_NOTIFICATION_TAG = "notification_tag";
  private static final String EXTRA_NOTIFICATION_ID = "notification_id";

  public RemoteClearNotificationsService() {
    super("RemoteClearNotificationsService");
  }

  /**
   * An intent for this service that clears the notification of this tag and id, then starts
   * {@code serviceIntent}. A null intent stays null.
   */
  @Nullable
  public static Intent wrapIntent(
      @Nullable Intent serviceIntent, Context context, @Nullable String tag, int notificationId) {
    if (serviceIntent == null) {
      return null;
    }
    Intent intent = new Intent(context, RemoteClearNotificationsService.class);
    intent.putExtra(EXTRA_WRAPPED_INTENT, serviceIntent);
    intent.putExtra(EXTRA_NOTIFICATION_TAG, tag);
    intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    return intent;
  }

  @Override
  protected void handleIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null && intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
      notificationManager.cancel(
          intent.getStringExtra(EXTRA_NOTIFICATION_TAG),
          intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0));
    }
    Intent wrapped = intent.getParcelableExtra(EXTRA_WRAPPED_INTENT);
    if (wrapped != null) {
      startService(wrapped);
    }
  }
}
