/*
 * Finishes one tray notification after its image request, holding everything displayNotification
 * needs and handing the same builder back to the helper from whichever callback the image pipeline
 * fires. A usable bitmap becomes the large icon and is marked loaded on the log object before
 * display. A null bitmap or a failed fetch still shows the notification, without the icon and
 * without the loaded mark.
 */
package com.facebook.notifications.util;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.CloseableReference;
import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotification;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;

import javax.annotation.Nullable;

// Displays the notification once its image has loaded or failed to load.
class SystemTrayNotificationHelper$1 extends BaseBitmapDataSubscriber {

  final SystemTrayNotificationBuilder builder;

  final NotificationsLogger$NotificationLogObject logObject;

  final SystemTrayNotification notification;

  final int requestCode;

  final Intent intent;

  final SystemTrayNotificationHelper helper;

  SystemTrayNotificationHelper$1(SystemTrayNotificationHelper notificationHelper,
      SystemTrayNotificationBuilder systemTrayNotificationBuilder,
      NotificationsLogger$NotificationLogObject logObject,
      SystemTrayNotification notification, int requestCode, Intent intent) {
    this.helper = notificationHelper;
    this.builder = systemTrayNotificationBuilder;
    this.logObject = logObject;
    this.notification = notification;
    this.requestCode = requestCode;
    this.intent = intent;
  }

  /**
   * The icon and the loaded mark must be applied before displayNotification, because the builder
   * is passed on and posted there; a null result skips both but still displays.
   */
  protected final void onNewResultImpl(@Nullable Bitmap result) {
    if (result != null) {
      this.builder.setLargeIcon(result);
      this.logObject.markImageLoaded();
    }
    this.helper.displayNotification(this.notification, this.requestCode, this.intent,
        this.logObject, this.builder);
  }

  /**
   * The failed data source is not inspected; the notification goes out with the text and title the
   * builder already holds.
   */
  protected final void onFailureImpl(
      DataSource<CloseableReference<CloseableImage>> dataSource) {
    this.helper.displayNotification(this.notification, this.requestCode, this.intent,
        this.logObject, this.builder);
  }
}
