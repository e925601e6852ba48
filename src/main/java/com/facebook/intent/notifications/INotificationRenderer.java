package com.facebook.intent.notifications;

import android.content.Intent;

/**
 * Shows a notification in the system tray that opens the given intent when it is tapped (for
 * instance the permalink of a comment that could not be posted).
 */
public interface INotificationRenderer {
  void showNotification(Intent intent);
}
