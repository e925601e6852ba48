package com.facebook.messages.ipc;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.build.SignatureType;
import com.facebook.content.FacebookOnlyIntentActionFactory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * Tells the process that shows message notifications what to show or clear: a new message's
 * notification, or the notifications of one thread or of all threads. Each broadcast names the
 * user it is for, so a process signed in with another user ignores it. Broadcasts stay inside
 * this app's package, so no other app reads the message text.
 */
public class MessagesCrossProcessContract {
  public static final String ACTION_NEW_MESSAGE = "messages.NEW_MESSAGE";
  public static final String ACTION_CLEAR_THREAD = "messages.CLEAR_THREAD";
  public static final String ACTION_CLEAR_ALL = "messages.CLEAR_ALL";

  public static final String EXTRA_USER_ID = "user_id";
  public static final String EXTRA_NOTIFICATION = "notification";
  public static final String EXTRA_THREAD_ID = "thread_id";

  private final Context context;
  private final FacebookOnlyIntentActionFactory actionFactory;

  /**
   * The receiving process is this app itself, so the logged-in user at creation and the
   * signature type go unread: each call names its user.
   */
  public MessagesCrossProcessContract(
      Context context,
      @Nullable String loggedInUserId,
      SignatureType signatureType,
      FacebookOnlyIntentActionFactory actionFactory) {
    this.context = context;
    this.actionFactory = actionFactory;
  }

  /**
   * The singleton that {@link MessagesIpcModule} binds.
   */
  public static MessagesCrossProcessContract getInstance(InjectorLike injector) {
    return injector.getInstance(MessagesCrossProcessContract.class);
  }

  public void postNotification(FrozenNewMessageNotification notification, String userId) {
    Intent intent = new Intent(actionFactory.createIntentAction(ACTION_NEW_MESSAGE));
    intent.putExtra(EXTRA_NOTIFICATION, notification);
    send(intent, userId);
  }

  public void clearThread(String threadId, String userId) {
    Intent intent = new Intent(actionFactory.createIntentAction(ACTION_CLEAR_THREAD));
    intent.putExtra(EXTRA_THREAD_ID, threadId);
    send(intent, userId);
  }

  public void clearAll(String userId) {
    send(new Intent(actionFactory.createIntentAction(ACTION_CLEAR_ALL)), userId);
  }

  /**
   * Without a user there is no one to address, so nothing is sent.
   */
  private void send(Intent intent, @Nullable String userId) {
    if (userId == null) {
      return;
    }
    intent.setPackage(context.getPackageName());
    intent.putExtra(EXTRA_USER_ID, userId);
    context.sendBroadcast(intent);
  }
}
