package com.facebook.chatheads.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.build.SignatureType;
import com.facebook.common.time.MonotonicClock;
import com.facebook.config.application.Product;
import com.facebook.config.versioninfo.VersionStringComparator;
import com.facebook.inject.InjectorLike;
import com.facebook.messages.ipc.peer.MessageNotificationPeer;
import com.facebook.messages.ipc.peer.MessageNotificationPeerContract;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.multiprocess.peer.state.StatefulPeerManager;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Tells the chat heads, which run in another process of this app, what to do: hide or show, show
 * a new message, clear a thread or all of them. Each broadcast names the logged-in user, so the
 * chat heads of another user ignore it, and the time it was sent.
 */
@Singleton
public class ChatHeadsBroadcaster {
  public static final String ACTION_HIDE_CHATHEADS = "com.facebook.chatheads.ipc.HIDE_CHATHEADS";
  public static final String ACTION_SHOW_CHATHEADS = "com.facebook.chatheads.ipc.SHOW_CHATHEADS";
  public static final String ACTION_NEW_MESSAGE = "com.facebook.chatheads.ipc.NEW_MESSAGE";
  public static final String ACTION_CLEAR_THREAD = "com.facebook.chatheads.ipc.CLEAR_THREAD";
  public static final String ACTION_CLEAR_ALL = "com.facebook.chatheads.ipc.CLEAR_ALL";
  public static final String ACTION_OPEN_THREAD = "com.facebook.chatheads.ipc.OPEN_THREAD";

  public static final String EXTRA_USER_ID = "user_id";
  public static final String EXTRA_SENT_TIME = "sent_time";
  public static final String EXTRA_NOTIFICATION = "notification";
  public static final String EXTRA_THREAD_KEY = "thread_key";
  public static final String EXTRA_REASON = "reason";

  private final Context context;
  private final Provider<String> loggedInUserIdProvider;
  private final StatefulPeerManager peerManager;
  private final MonotonicClock monotonicClock;

  /**
   * The chat heads are hosted by this app itself, so what would tell whether another app may host
   * them (its package, signature, version, product) goes unread, and broadcasts go out at once.
   */
  @Inject
  public ChatHeadsBroadcaster(
      Context context,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      @MessageNotificationPeer StatefulPeerManager peerManager,
      SignatureType signatureType,
      PackageManager packageManager,
      AppChoreographer appChoreographer,
      Product product,
      VersionStringComparator versionStringComparator,
      MonotonicClock monotonicClock) {
    this.context = context;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.peerManager = peerManager;
    this.monotonicClock = monotonicClock;
  }

  /**
   * The singleton that {@link ChatHeadsIpcModule} binds.
   */
  public static ChatHeadsBroadcaster getInstance(InjectorLike injector) {
    return injector.getInstance(ChatHeadsBroadcaster.class);
  }

  public void hideChatHeads() {
    send(new Intent(ACTION_HIDE_CHATHEADS));
  }

  public void showChatHeads() {
    send(new Intent(ACTION_SHOW_CHATHEADS));
  }

  public void sendMessageNotification(ChatHeadMessageNotification notification) {
    Intent intent = new Intent(ACTION_NEW_MESSAGE);
    intent.putExtra(EXTRA_NOTIFICATION, notification);
    send(intent);
  }

  /**
   * Opens the thread in a chat head, as its key string.
   */
  public void openThread(ThreadKey threadKey) {
    Intent intent = new Intent(ACTION_OPEN_THREAD);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey.toKeyString());
    send(intent);
  }

  /**
   * @param reason why the thread is cleared (e.g. "read_on_web"), or null
   */
  public void clearThread(String threadKey, @Nullable String reason) {
    Intent intent = new Intent(ACTION_CLEAR_THREAD);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    intent.putExtra(EXTRA_REASON, reason);
    send(intent);
  }

  /**
   * Clears every chat head; the peers learn at once that none is open.
   */
  public void clearAll() {
    peerManager.setProperty(MessageNotificationPeerContract.ALL_CHAT_HEADS_KEY, null);
    send(new Intent(ACTION_CLEAR_ALL));
  }

  /**
   * Without a logged-in user there are no chat heads to address, so nothing is sent.
   */
  private void send(Intent intent) {
    String userId = loggedInUserIdProvider.get();
    if (userId == null) {
      return;
    }
    intent.setPackage(context.getPackageName());
    intent.putExtra(EXTRA_USER_ID, userId);
    intent.putExtra(EXTRA_SENT_TIME, monotonicClock.now());
    context.sendBroadcast(intent);
  }
}
