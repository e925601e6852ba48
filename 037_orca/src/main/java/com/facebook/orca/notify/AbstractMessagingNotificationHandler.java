/*
 * Base notification handler whose methods all do nothing until a subclass overrides one of the
 * protected hooks. The two final entry points switch on the notification's type and cast it to the
 * matching subclass before calling the hook. A notification whose type disagrees with its class
 * therefore fails with ClassCastException. processNotification reacts only to NEW_MESSAGE, while
 * showNotification routes nine types to nine separate hooks.
 */
package com.facebook.orca.notify;

public class AbstractMessagingNotificationHandler implements MessagingNotificationHandler {
  @Override
  public void clearNotifications(MessagingNotification.Type type) {
  }

  @Override
  public void clearAllNotifications() {
  }

  @Override
  public void clearThreadNotifications(String threadId) {
  }

  @Override
  public void clearUserNotifications(String userId) {
  }

  @Override
  public final void processNotification(MessagingNotification messagingNotification) {
    // A null type makes this enum switch throw NullPointerException. Any type other than
    // NEW_MESSAGE is ignored here.
    switch (messagingNotification.type) {
      case NEW_MESSAGE:
        onNewMessage((NewMessageNotification) messagingNotification);
        return;
      default:
        return;
    }
  }

  @Override
  public final void showNotification(MessagingNotification messagingNotification) {
    switch (messagingNotification.type) {
      case NEW_MESSAGE:
        // On the show path a new message goes to onNewMessageAlert, not onNewMessage, which keeps
        // processing and display as separate hooks.
        onNewMessageAlert((NewMessageNotification) messagingNotification);
        return;
      case LOGGED_OUT:
        onLoggedOut((LoggedOutMessageNotification) messagingNotification);
        return;
      case FRIEND_INSTALL:
        onFriendInstall((FriendInstallNotification) messagingNotification);
        return;
      case P2P_PAYMENT:
        onPayment((PaymentNotification) messagingNotification);
        return;
      case FAILED_TO_SEND:
        onFailedToSend((FailedToSendMessageNotification) messagingNotification);
        return;
      case READ_THREAD:
        onReadThread((ReadThreadNotification) messagingNotification);
        return;
      case NEW_BUILD:
        onNewBuild((NewBuildNotification) messagingNotification);
        return;
      case PROMOTION:
        onPromotion((PromotionNotification) messagingNotification);
        return;
      case STALE:
        onStale((StaleNotification) messagingNotification);
        return;
      // Any type not listed above is dropped without calling a hook.
      default:
        return;
    }
  }

  protected void onNewMessage(NewMessageNotification newMessageNotification) {
  }

  protected void onNewMessageAlert(NewMessageNotification newMessageNotification) {
  }

  protected void onLoggedOut(LoggedOutMessageNotification loggedOutMessageNotification) {
  }

  protected void onFriendInstall(FriendInstallNotification friendInstallNotification) {
  }

  protected void onPayment(PaymentNotification paymentNotification) {
  }

  protected void onFailedToSend(FailedToSendMessageNotification failedToSendMessageNotification) {
  }

  protected void onReadThread(ReadThreadNotification readThreadNotification) {
  }

  protected void onNewBuild(NewBuildNotification newBuildNotification) {
  }

  protected void onPromotion(PromotionNotification promotionNotification) {
  }

  protected void onStale(StaleNotification staleNotification) {
  }
}
