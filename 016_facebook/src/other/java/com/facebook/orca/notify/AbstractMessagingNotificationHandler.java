/*
 * Turns one notification into a call on a type-specific hook by switching on its type field and
 * casting to the matching subclass. handleSecondaryNotification does the same for a parallel set
 * of secondary hooks. Both dispatchers are final, so subclasses change behaviour only by
 * overriding the protected hooks, and every hook here is empty. A subclass therefore reacts only
 * to the types whose hooks it overrides. The handleType, handleAll, handleKey and
 * handleSecondaryKey callbacks are empty defaults as well.
 */
package com.facebook.orca.notify;

public class AbstractMessagingNotificationHandler implements MessagingNotificationHandler {
    @Override
    public final void handleNotification(MessagingNotification messagingNotification) {
        // Each cast assumes the type field matches the object's class. For example, a NEW_MESSAGE
        // type on an object that is not a NewMessageNotification throws ClassCastException. A null
        // notification, or a null type field, throws NullPointerException at this switch.
        switch (messagingNotification.type) {
            case NEW_MESSAGE:
                handleNewMessage((NewMessageNotification) messagingNotification);
                return;
            case LOGGED_OUT:
                handleLoggedOut((LoggedOutMessageNotification) messagingNotification);
                return;
            case FRIEND_INSTALL:
                handleFriendInstall((FriendInstallNotification) messagingNotification);
                return;
            case P2P_PAYMENT:
                handlePayment((PaymentNotification) messagingNotification);
                return;
            case FAILED_TO_SEND:
                handleFailedToSend((FailedToSendMessageNotification) messagingNotification);
                return;
            case READ_THREAD:
                handleReadThread((ReadThreadNotification) messagingNotification);
                return;
            case NEW_BUILD:
                handleNewBuild((NewBuildNotification) messagingNotification);
                return;
            // Any type without a case reaches default and is dropped without error. A new type
            // needs a case here, a matching case in handleSecondaryNotification, and a pair of
            // hooks.
            default:
                return;
        }
    }

    @Override
    public void handleType(MessagingNotification.Type type) {
    }

    @Override
    public void handleAll() {
    }

    @Override
    public void handleKey(String str) {
    }

    @Override
    public void handleSecondaryKey(String str) {
    }

    /**
     * Primary hooks start here, one per handled type. Each is reached only from
     * handleNotification, already cast to its subclass.
     */
    protected void handleNewMessage(NewMessageNotification newMessageNotification) {
    }

    protected void handleLoggedOut(LoggedOutMessageNotification loggedOutMessageNotification) {
    }

    protected void handleFriendInstall(FriendInstallNotification friendInstallNotification) {
    }

    protected void handlePayment(PaymentNotification paymentNotification) {
    }

    protected void handleFailedToSend(FailedToSendMessageNotification failedToSendMessageNotification) {
    }

    protected void handleReadThread(ReadThreadNotification readThreadNotification) {
    }

    protected void handleNewBuild(NewBuildNotification newBuildNotification) {
    }

    @Override
    public final void handleSecondaryNotification(MessagingNotification messagingNotification) {
        // The type-to-subclass mapping is identical to handleNotification, but each case calls the
        // secondary hook. Both switches carry the same cast and null preconditions.
        switch (messagingNotification.type) {
            case NEW_MESSAGE:
                handleSecondaryNewMessage((NewMessageNotification) messagingNotification);
                return;
            case LOGGED_OUT:
                handleSecondaryLoggedOut((LoggedOutMessageNotification) messagingNotification);
                return;
            case FRIEND_INSTALL:
                handleSecondaryFriendInstall((FriendInstallNotification) messagingNotification);
                return;
            case P2P_PAYMENT:
                handleSecondaryPayment((PaymentNotification) messagingNotification);
                return;
            case FAILED_TO_SEND:
                handleSecondaryFailedToSend((FailedToSendMessageNotification) messagingNotification);
                return;
            case READ_THREAD:
                handleSecondaryReadThread((ReadThreadNotification) messagingNotification);
                return;
            case NEW_BUILD:
                handleSecondaryNewBuild((NewBuildNotification) messagingNotification);
                return;
            default:
                return;
        }
    }

    /**
     * Secondary hooks mirror the primary ones one-to-one and are reached only from
     * handleSecondaryNotification. They are empty unless a subclass overrides them.
     */
    protected void handleSecondaryNewMessage(NewMessageNotification newMessageNotification) {
    }

    protected void handleSecondaryLoggedOut(LoggedOutMessageNotification loggedOutMessageNotification) {
    }

    protected void handleSecondaryFriendInstall(FriendInstallNotification friendInstallNotification) {
    }

    protected void handleSecondaryPayment(PaymentNotification paymentNotification) {
    }

    protected void handleSecondaryFailedToSend(FailedToSendMessageNotification failedToSendMessageNotification) {
    }

    protected void handleSecondaryReadThread(ReadThreadNotification readThreadNotification) {
    }

    protected void handleSecondaryNewBuild(NewBuildNotification newBuildNotification) {
    }
}
