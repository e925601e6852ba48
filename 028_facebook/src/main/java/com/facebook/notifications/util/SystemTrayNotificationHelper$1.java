/*
 * Callback on a profile-picture fetch. When the fetch succeeds with a non-null image, it sets the
 * shared notification builder's ticker to the story caption and its large icon to the fetched
 * bitmap, then marks the log object as having an image attached.
 */
package com.facebook.notifications.util;

import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.util.concurrent.FutureCallback;

class SystemTrayNotificationHelper$1 implements FutureCallback<FetchedImage> {
    final SystemTrayNotificationHelper helper;
    final SystemTrayNotificationBuilder builder;
    final String caption;
    final NotificationsLogger$NotificationLogObject logObject;

    SystemTrayNotificationHelper$1(SystemTrayNotificationHelper systemTrayNotificationHelper, SystemTrayNotificationBuilder systemTrayNotificationBuilder, String caption, NotificationsLogger$NotificationLogObject notificationLogObject) {
        this.helper = systemTrayNotificationHelper;
        this.builder = systemTrayNotificationBuilder;
        this.caption = caption;
        this.logObject = notificationLogObject;
    }

    @Override
    public final void onSuccess(FetchedImage image) {
        updateImage(image);
    }

    /**
     * A failed fetch changes nothing here. The runnable waiting on successfulAsList still displays
     * the notification, just without the icon or caption ticker.
     */
    @Override
    public final void onFailure(Throwable th) {
    }

    private void updateImage(FetchedImage image) {
        // The ticker is replaced only when an image arrives; otherwise the builder keeps the raw
        // message ticker set in showNotification.
        if (image.getImage() != null) {
            this.builder.setTicker(this.caption);
            this.builder.setLargeIcon(image.getImage().getBitmap());
            this.logObject.markImageAttached();
        }
    }
}
