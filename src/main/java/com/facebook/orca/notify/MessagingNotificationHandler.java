package com.facebook.orca.notify;

/**
 * One of the places a messaging notification goes: the system tray, chat heads, the launcher
 * badge, ... Every handler bound in the set of handlers gets each notification and each clear.
 */
public interface MessagingNotificationHandler {
  /** Clears the shown notifications of this type. */
  void clearNotifications(MessagingNotification.Type type);

  void clearAllNotifications();

  /** Clears the shown notifications of the thread with this id. */
  void clearThreadNotifications(String threadId);

  /** Clears the shown notifications about the user with this id. */
  void clearUserNotifications(String userId);

  /** Takes in a notification before any is shown, e.g. to update state that others read. */
  void processNotification(MessagingNotification notification);

  /** Shows the notification, if this handler shows its type. */
  void showNotification(MessagingNotification notification);
}
