/*
 * Turns incoming message events into system notifications that are posted and cleared through a
 * cross-process contract, always for the currently logged-in user. onNewMessage only decides
 * whether a non-silent message needs an alert, using thread visibility state that peer processes
 * share through the peer manager. onNewMessageAlert then builds the actual notification from
 * either the message text or an unseen-message count, and attaches an intent that opens the
 * thread. Read-thread events and the clear methods remove notifications per thread or for the
 * whole user. The single instance is created lazily from an injector inside singleton scope.
 */
package com.facebook.orca.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messages.ipc.FrozenNewMessageNotification;
import com.facebook.messages.ipc.FrozenNewMessageNotificationFactory;
import com.facebook.messages.ipc.MessagesCrossProcessContract;
import com.facebook.messages.ipc.MessagingIntentUris;
import com.facebook.messages.ipc.MessagingNotificationPreferences;
import com.facebook.messages.ipc.peer.MessageNotificationPeer;
import com.facebook.messages.ipc.peer.MessageNotificationPeerContract;
import com.facebook.messages.ipc.peer.MessageNotificationPeerHelper;
import com.facebook.messages.ipc.peer.StatefulPeerManager_MessageNotificationPeerMethodAutoProvider;
import com.facebook.messaging.model.messages.Message;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;
import com.facebook.orca.intents.OrcaMessagingIntentUris;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DashMessagingNotificationHandler extends AbstractMessagingNotificationHandler {

  /**
   * Lazily created by getInstance under the class lock; it stays null until a call passes a
   * non-null injector.
   */
  private static DashMessagingNotificationHandler instance = null;
  private final Context context;
  private final MessagesCrossProcessContract crossProcessContract;
  private final FrozenNewMessageNotificationFactory notificationFactory;
  private final MessagingIntentUris intentUris;
  private final Provider<String> loggedInUserIdProvider;
  /**
   * Holds state published by peer processes; a thread's visibility is read from it as a Boolean
   * under a per-thread key.
   */
  private final StatefulPeerManager peerManager;
  private final MessagingNotificationPreferences preferences;

  @Inject
  public DashMessagingNotificationHandler(
      Context context,
      MessagesCrossProcessContract crossProcessContract,
      FrozenNewMessageNotificationFactory notificationFactory,
      MessagingIntentUris intentUris,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      @MessageNotificationPeer StatefulPeerManager peerManager,
      MessagingNotificationPreferences preferences) {

    this.context = context;
    this.crossProcessContract = crossProcessContract;
    this.notificationFactory = notificationFactory;
    this.intentUris = intentUris;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.peerManager = peerManager;
    this.preferences = preferences;
  }

  @Override
  protected void onNewMessage(NewMessageNotification message) {
    // Silent dispositions are left untouched, so they never gain an alert here.
    if (!message.alertDisposition.isSilent()) {
      // Flag the alert unless a peer process reports the thread as shown.
      boolean hasVisibleThread = Boolean.TRUE.equals(
          peerManager.getState(
            MessageNotificationPeerContract.getThreadStateKey(message.message.threadId)));

      // Boolean.TRUE.equals treats a missing (null) or FALSE state as not visible, so an unknown
      // thread still gets an alert.
      if (!hasVisibleThread) {
        message.alertDisposition.setNeedsAlert(true);
      }
    }

  }

  @Override
  protected void onNewMessageAlert(NewMessageNotification message) {
    // Stops here if the alert was already handled, so the same message is not posted twice.
    if (message.alertDisposition.wasAlertHandled()) {
      return;
    }

    String currentUserId = loggedInUserIdProvider.get();
    // Notifications are posted per user, so without a logged-in user nothing is shown.
    if (currentUserId == null) {
      return;
    }

    Message msg = message.message;
    // The count is only used for the non-preview text; with 3 unseen messages, getQuantityString
    // picks the plural form for 3 and formats 3 into it.
    int unseenMessageCount = MessageNotificationPeerHelper.countUnseenMessages(
        msg.threadId, msg.id, peerManager);

    String notificationText;
    if (preferences.isPreviewEnabled()) {
      notificationText = msg.text;
    } else {
      notificationText = context.getResources().getQuantityString(
          R.plurals.orca_new_message, unseenMessageCount, unseenMessageCount);
    }

    // The thread id is passed both inside the view intent and as the last argument, tying the
    // notification to its thread.
    FrozenNewMessageNotification frozenNotification =
        notificationFactory.createNotification(msg, notificationText,
            null /* the notification carries no group info */,
            createViewThreadIntent(msg.threadId), msg.threadId);

    crossProcessContract.postNotification(frozenNotification, currentUserId);
  }

  private PendingIntent createViewThreadIntent(final String threadId) {
    Uri threadUri = intentUris.getThreadUri(threadId);
    Intent intent = new Intent(Intent.ACTION_VIEW, threadUri);
    // If the thread activity is already in the task, the activities above it are closed instead of
    // stacking another copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra("from_notification", true);
    intent.putExtra("trigger", "notification");
    // With request code 0 and no flags, PendingIntents are matched by action and data URI, not
    // extras, so each thread URI gets its own intent and a repeat for the same thread reuses the
    // existing one.
    return PendingIntent.getActivity(context, 0, intent, 0);
  }

  /**
   * Logout, friend-install and send-failure events post nothing from this handler.
   */
  @Override
  protected void onLoggedOut(LoggedOutMessageNotification message) {
  }

  @Override
  protected void onFriendInstall(FriendInstallNotification message) {
  }

  @Override
  protected void onFailedToSend(FailedToSendMessageNotification message) {
  }

  @Override
  protected void onReadThread(ReadThreadNotification message) {
    // Only the thread ids of the map are used; the read times themselves are ignored.
    for (String threadId : message.getThreadReadTimes().keySet()) {
      clearThreadNotifications(threadId);
    }
  }

  /**
   * Clears all notifications of the logged-in user.
   */
  @Override
  public void clearAllNotifications() {
    // The user id is read at call time, so the clear applies to whoever is logged in now.
    crossProcessContract.clearAll(loggedInUserIdProvider.get());
  }

  /**
   * @param threadId The thread id of the conversation being read.
   */
  @Override
  public void clearThreadNotifications(String threadId) {
    crossProcessContract.clearThread(threadId, loggedInUserIdProvider.get());
  }

  public static DashMessagingNotificationHandler getInstance(
      @Nullable InjectorLike injector) {
    // The class lock ensures concurrent first calls create only one instance.
    synchronized (DashMessagingNotificationHandler.class) {
      // With no instance and a null injector, the method returns null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are entered before creation and exited in reverse order in finally blocks,
        // so a failing constructor still leaves the scope stack balanced.
        byte seq = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorStack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorStack);
          }
        } finally {
          scopeSet.exitScope(seq);
        }
      }
    }
    return instance;
  }

  /**
   * Resolves each dependency from the injector, casting the Messenger-specific implementations to
   * the interfaces the constructor takes.
   */
  private static DashMessagingNotificationHandler createInstance(InjectorLike injector) {
    return new DashMessagingNotificationHandler(
        injector.getInstance(Context.class),
        MessagesCrossProcessContract.getInstance(injector),
        FrozenNewMessageNotificationFactory.getInstance(injector),
        (MessagingIntentUris) OrcaMessagingIntentUris.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        StatefulPeerManager_MessageNotificationPeerMethodAutoProvider.getInstance(injector),
        (MessagingNotificationPreferences) MessengerMessagingNotificationPreferences.getInstance(injector));
  }
}
