/*
 * Routes each MessagingNotification to a per-type hook by switching on its enum type and casting
 * it to the matching subclass. There are two hook sets, on and after, and both are empty here.
 * onNotification and afterNotification are final, so subclasses change behaviour only by
 * overriding hooks. The clear methods do nothing unless a subclass overrides them.
 */
package com.facebook.orca.notify;

/**
 * Default implementation of a handler which noops on all notification types
 */
public class AbstractMessagingNotificationHandler implements MessagingNotificationHandler {
  @Override
  public final void onNotification(MessagingNotification notification) {
    // The cast relies on type matching the object's class: a NEW_MESSAGE notification that is not
    // a NewMessageNotification throws ClassCastException. A type with no case here falls through
    // and is ignored, and a null type throws NullPointerException.
    switch (notification.type) {
      case NEW_MESSAGE:
        onNewMessage((NewMessageNotification)notification);
        break;
      case LOGGED_OUT:
        onLoggedOut((LoggedOutMessageNotification)notification);
        break;
      case FRIEND_INSTALL:
        onFriendInstall((FriendInstallNotification)notification);
        break;
      case P2P_PAYMENT:
        onPayment((PaymentNotification)notification);
        break;
      case FAILED_TO_SEND:
        onFailedToSend((FailedToSendMessageNotification)notification);
        break;
      case READ_THREAD:
        onReadThread((ReadThreadNotification)notification);
        break;
      case NEW_BUILD:
        onNewBuild((NewBuildNotification)notification);
        break;
      case PROMOTION:
        onPromotion((PromotionNotification) notification);
        break;
      case STALE:
        onStale((StaleNotification) notification);
        break;
    }
  }

  @Override
  public final void afterNotification(MessagingNotification notification) {
    // This mirrors onNotification case for case. A type added to only one switch gets its on hook
    // or its after hook, but not both.
    switch (notification.type) {
      case NEW_MESSAGE:
        afterNewMessage((NewMessageNotification)notification);
        break;
      case LOGGED_OUT:
        afterLoggedOut((LoggedOutMessageNotification)notification);
        break;
      case FRIEND_INSTALL:
        afterFriendInstall((FriendInstallNotification)notification);
        break;
      case P2P_PAYMENT:
        afterPayment((PaymentNotification)notification);
        break;
      case FAILED_TO_SEND:
        afterFailedToSend((FailedToSendMessageNotification)notification);
        break;
      case READ_THREAD:
        afterReadThread((ReadThreadNotification)notification);
        break;
      case NEW_BUILD:
        afterNewBuild((NewBuildNotification)notification);
        break;
      case PROMOTION:
        afterPromotion((PromotionNotification) notification);
        break;
      case STALE:
        afterStale((StaleNotification) notification);
        break;
    }
  }

  /**
   * A subclass that overrides one of these receives the notification already cast to its concrete
   * type.
   */
  protected void onNewMessage(NewMessageNotification notification) {}
  protected void onLoggedOut(LoggedOutMessageNotification notification) {}
  protected void onFriendInstall(FriendInstallNotification notification) {}
  protected void onPayment(PaymentNotification notification) {}
  protected void onFailedToSend(FailedToSendMessageNotification notification) {}
  protected void onReadThread(ReadThreadNotification notification) {}
  protected void onNewBuild(NewBuildNotification notification) {}
  protected void onPromotion(PromotionNotification promotionNotification) {}
  protected void onStale(StaleNotification staleNotification) {}

  /**
   * These are reached only through afterNotification; onNotification never calls them, so the
   * caller decides when the second pass runs.
   */
  protected void afterNewMessage(NewMessageNotification notification) {}
  protected void afterLoggedOut(LoggedOutMessageNotification notification) {}
  protected void afterFriendInstall(FriendInstallNotification notification) {}
  protected void afterPayment(PaymentNotification notification) {}
  protected void afterFailedToSend(FailedToSendMessageNotification notification) {}
  protected void afterReadThread(ReadThreadNotification notification) {}
  protected void afterNewBuild(NewBuildNotification notification) {}
  protected void afterPromotion(PromotionNotification promotionNotification) {}
  protected void afterStale(StaleNotification staleNotification) {}

  /**
   * Clear requests are dropped here; a handler must override a clear method for it to have any
   * effect.
   */
  @Override
  public void clearNotificationsOfType(MessagingNotification.Type type) {
    // noop
  }

  @Override
  public void clearAllNotifications() {
    // noop
  }

  @Override
  public void clearThreadNotification(String id) {
    // noop
  }

  @Override
  public void clearNotificationsForKey(String type) {
    // noop
  }

}
