/*
 * Posts every notification of an upload under the tag of its id and the number 0, so each show
 * call replaces that upload's previous notification and cancel removes it. Pending intents use a
 * request code taken from the id's hash with FLAG_UPDATE_CURRENT. All but the success notification
 * open the upload's dialogs activity through newBuilder. The singleton is built lazily from the
 * application injector.
 */
package com.facebook.photos.upload.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.facebook.common.android.NotificationManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.dialog.UploadDialogsActivity;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The system tray notification of each upload: started, progress, done or failed, with the texts
 * and icons of the bound {@link UploadNotificationConfiguration}. Tapping a running or failed
 * upload's notification opens its dialogs (cancel, try again).
 */
@Singleton
public class UploadNotificationManager {
  /**
   * Built at most once, under the class lock in getInstance.
   */
  private static UploadNotificationManager sInstance;

  private final Context context;
  private final NotificationManager notificationManager;
  private final UploadNotificationConfiguration configuration;

  @Inject
  public UploadNotificationManager(
      Context context,
      NotificationManager notificationManager,
      UploadNotificationConfiguration configuration) {
    this.context = context;
    this.notificationManager = notificationManager;
    this.configuration = configuration;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static UploadNotificationManager getInstance(@Nullable InjectorLike injector) {
    // Locking on the class means concurrent first callers build only one instance.
    synchronized (UploadNotificationManager.class) {
      // A null injector with no instance yet yields null; a later call that passes an injector
      // still builds it.
      if (sInstance == null && injector != null) {
        // Dependencies come from the application injector, whatever injector was passed.
        InjectorLike app = injector.getApplicationInjector();
        sInstance = new UploadNotificationManager(
            app.getInstance(Context.class),
            NotificationManagerMethodAutoProvider.getNotificationManager(app),
            app.getInstance(UploadNotificationConfiguration.class));
      }
      return sInstance;
    }
  }

  public void showStarted(UploadOperation operation) {
    // Progress 0 of 0 with indeterminate true shows a moving bar, and ongoing keeps the user from
    // swiping it away while the upload runs.
    notify(operation, newBuilder(operation)
        .setSmallIcon(configuration.getProgressIcon())
        .setContentTitle(configuration.getTitle(context, operation))
        .setContentText(configuration.getStartText(context))
        .setProgress(0, 0, true)
        .setOngoing(true));
  }

  /**
   * @param done items uploaded so far
   * @param total items of the upload
   */
  public void showProgress(UploadOperation operation, int done, int total) {
    // Max is total and progress is done, so done 3 of total 10 fills the bar to 30 percent.
    notify(operation, newBuilder(operation)
        .setSmallIcon(configuration.getProgressIcon())
        .setContentTitle(configuration.getTitle(context, operation))
        .setContentText(configuration.getProgressText(context, done, total))
        .setSubText(configuration.getTapToCancelText(context))
        .setProgress(total, done, false)
        .setOngoing(true));
  }

  /** A video sent and still being processed on the server. */
  public void showProcessing(UploadOperation operation) {
    // The three-argument title with true asks the configuration for the still-processing title; no
    // content text is set.
    notify(operation, newBuilder(operation)
        .setSmallIcon(configuration.getProgressIcon())
        .setContentTitle(configuration.getTitle(context, operation, true))
        .setProgress(0, 0, true)
        .setOngoing(true));
  }

  /**
   * @param contentIntent what tapping the notification opens (the post); null opens nothing
   */
  public void showSucceeded(UploadOperation operation, @Nullable Intent contentIntent) {
    // This skips newBuilder, so tapping never opens the dialogs and the time shown is not the
    // upload's start time; auto-cancel removes it on tap.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(configuration.getCompleteIcon())
        .setContentTitle(configuration.getCompleteTitle(context))
        .setContentText(configuration.getCompleteText(context, operation))
        .setAutoCancel(true);
    // With a null intent the notification has no tap action, yet it still replaces the progress
    // notification under the same tag.
    if (contentIntent != null) {
      // The request code comes from the upload's id, so pending intents of different uploads stay
      // apart.
      builder.setContentIntent(PendingIntent.getActivity(
          context, requestCode(operation), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }
    notify(operation, builder);
  }

  /**
   * @param willRetry whether the upload is tried again by itself
   */
  public void showFailed(UploadOperation operation, boolean willRetry) {
    // Neither case is ongoing; with willRetry it stays until the retry's notification replaces it,
    // without it the tap-for-options text shows and a tap dismisses it.
    notify(operation, newBuilder(operation)
        .setSmallIcon(configuration.getProgressIcon())
        .setContentTitle(configuration.getFailedTitle(context))
        .setContentText(willRetry
            ? configuration.getWillRetryText(context)
            : configuration.getTapForOptionsText(context))
        .setAutoCancel(!willRetry));
  }

  public void cancel(UploadOperation operation) {
    // Tag and number match notify, so this removes whatever notification the upload has now.
    notificationManager.cancel(operation.getId(), 0);
  }

  private NotificationCompat.Builder newBuilder(UploadOperation operation) {
    // The dialogs activity opened by tapping a running or failed upload's notification.
    Intent intent = UploadDialogsActivity.createIntent(context, operation);
    // The upload's start time as the notification time keeps the timestamp fixed across progress
    // updates.
    return new NotificationCompat.Builder(context)
        .setWhen(operation.getStartTime())
        .setContentIntent(PendingIntent.getActivity(
            context, requestCode(operation), intent, PendingIntent.FLAG_UPDATE_CURRENT));
  }

  private void notify(UploadOperation operation, NotificationCompat.Builder builder) {
    // Tag is the upload id with number 0, the pair that cancel also uses.
    notificationManager.notify(operation.getId(), 0, builder.build());
  }

  private static int requestCode(UploadOperation operation) {
    // Stable for one upload across calls; two ids with equal hash codes get the same code.
    return operation.getId().hashCode();
  }
}
