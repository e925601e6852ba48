package com.facebook.intent.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.facebook.R;
import com.facebook.common.android.NotificationManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's notification renderer: a tray notification of a post that could not be made (its
 * one caller, the comment permalink, hands the permalink of a comment whose post failed); a tap
 * opens the intent. One notification per intent target: a later one for the same replaces it.
 */
@Singleton
public class DefaultNotificationRenderer implements INotificationRenderer {
  static final String NOTIFICATION_TAG = "notification_renderer";

  private static DefaultNotificationRenderer sInstance;

  private final Context context;
  private final NotificationManager notificationManager;

  @Inject
  public DefaultNotificationRenderer(Context context, NotificationManager notificationManager) {
    this.context = context;
    this.notificationManager = notificationManager;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static DefaultNotificationRenderer getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultNotificationRenderer.class) {
      if (sInstance == null && injector != null) {
        InjectorLike app = injector.getApplicationInjector();
        sInstance = new DefaultNotificationRenderer(
            app.getInstance(Context.class),
            NotificationManagerMethodAutoProvider.getNotificationManager(app));
      }
      return sInstance;
    }
  }

  @Override
  public void showNotification(Intent intent) {
    int id = intent.filterHashCode();
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.sysnotif_facebook)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.notification_post_failed))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    notificationManager.notify(NOTIFICATION_TAG, id, builder.build());
  }
}
