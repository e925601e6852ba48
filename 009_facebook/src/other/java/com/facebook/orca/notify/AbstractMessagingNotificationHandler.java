/*
 * Base handler that turns a MessagingNotification into a call on a typed hook, chosen by the
 * notification's type field. Two final entry points route differently. onNotification() reacts
 * only to NEW_MESSAGE and calls onNewMessage(). dispatchNotification() covers ten types and, for
 * NEW_MESSAGE, calls onNewMessageReceived() instead. Every hook and the remaining interface
 * callbacks are empty, so subclasses override only what they need, and unlisted types are silently
 * dropped.
 */
package com.facebook.orca.notify;

import com.facebook.messaging.model.threadkey.ThreadKey;

public class AbstractMessagingNotificationHandler implements MessagingNotificationHandler {
  @Override
  public final void onNotification(MessagingNotification notification) {
    switch (notification.type) {
      case NEW_MESSAGE:
        // The cast relies on the type field matching the notification's class; a mismatch throws
        // ClassCastException.
        onNewMessage((NewMessageNotification) notification);
        break;
       default:
         break;
    }
  }

  @Override
  public final void dispatchNotification(MessagingNotification notification) {
    switch (notification.type) {
      case NEW_MESSAGE:
        onNewMessageReceived((NewMessageNotification) notification);
        break;
      case LOGGED_OUT:
        onLoggedOut((LoggedOutMessageNotification) notification);
        break;
      case FRIEND_INSTALL:
        onFriendInstall((FriendInstallNotification) notification);
        break;
      case P2P_PAYMENT:
        onPayment((PaymentNotification) notification);
        break;
      case FAILED_TO_SEND:
        onFailedToSend((FailedToSendMessageNotification) notification);
        break;
      case READ_THREAD:
        onReadThread((ReadThreadNotification) notification);
        break;
      case NEW_BUILD:
        onNewBuild((NewBuildNotification) notification);
        break;
      case PROMOTION:
        onPromotion((PromotionNotification) notification);
        break;
      case STALE:
        onStale((StaleNotification) notification);
        break;
      case INTERNAL:
        onInternalMessage((InternalMessageNotification) notification);
        break;
       default:
         break;
    }
  }
  
  /**
   * Reached only through onNotification(), never through dispatchNotification().
   */
  protected void onNewMessage(NewMessageNotification newMessage) {
  }

  /**
   * Reached only through dispatchNotification().
   */
  protected void onNewMessageReceived(NewMessageNotification newMessage) {
  }

  protected void onLoggedOut(LoggedOutMessageNotification loggedOut) {
  }

  protected void onFriendInstall(FriendInstallNotification friendInstalled) {
  }

  protected void onPayment(PaymentNotification payment) {
  }

  protected void onFailedToSend(FailedToSendMessageNotification failedToSend) {
  }

  protected void onReadThread(ReadThreadNotification readThread) {
  }

  protected void onNewBuild(NewBuildNotification newBuild) {
  }

  protected void onPromotion(PromotionNotification promotion) {
  }

  protected void onStale(StaleNotification stale) {
  }

  protected void onInternalMessage(InternalMessageNotification internal) {    
  }  
  
  /**
   * Empty defaults for the rest of MessagingNotificationHandler. Unlike the two entry points,
   * these are not final and can be overridden.
   */
  @Override
  public void onNotificationType(MessagingNotification$Type notificationType) {
  }

  @Override
  public void onNotificationKey(String notificationKey) {
  }

  @Override
  public void onClear() {
  }

  @Override
  public void onThreadUpdate(ThreadKey threadKey) {
  }
}
