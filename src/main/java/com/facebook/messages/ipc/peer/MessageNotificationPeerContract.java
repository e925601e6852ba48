package com.facebook.messages.ipc.peer;

import android.net.Uri;

import com.facebook.messaging.model.threadkey.ThreadKey;

/**
 * The keys of the state that the message notification peers share through their
 * StatefulPeerManager.
 */
public class MessageNotificationPeerContract {
  /**
   * The broadcast action on which the peers exchange state changes.
   */
  public static final String PEER_STATE_ACTION =
      "com.facebook.messages.ipc.peer.MESSAGE_NOTIFICATION_PEER_STATE";

  public static final Uri BASE_URI = Uri.parse("peer://msg_notification");

  /** Whether a messaging activity of the peer is in the foreground. */
  public static final Uri FOREGROUND_STATE_KEY = Uri.withAppendedPath(BASE_URI, "foreground");

  /** Whether the user is active in the peer. */
  public static final Uri ACTIVE_STATE_KEY = Uri.withAppendedPath(BASE_URI, "active");

  /** The parent of every chat head's key; set to null, it clears them all. */
  public static final Uri ALL_CHAT_HEADS_KEY = Uri.withAppendedPath(BASE_URI, "chat_heads");

  private static final Uri THREADS_KEY = Uri.withAppendedPath(BASE_URI, "threads");
  private static final Uri UNSEEN_MESSAGES_KEY = Uri.withAppendedPath(BASE_URI, "unseen");

  private MessageNotificationPeerContract() {
  }

  /**
   * Whether the chat head of the thread is open.
   */
  public static Uri getChatHeadActiveKey(ThreadKey threadKey) {
    return Uri.withAppendedPath(ALL_CHAT_HEADS_KEY, Uri.encode(threadKey.toKeyString()));
  }

  /**
   * Whether the thread is shown by the peer.
   */
  public static Uri getThreadStateKey(String threadId) {
    return Uri.withAppendedPath(THREADS_KEY, Uri.encode(threadId));
  }

  /**
   * The ids of the thread's messages that have been notified and not seen yet.
   */
  public static Uri getUnseenMessagesKey(String threadId) {
    return Uri.withAppendedPath(UNSEEN_MESSAGES_KEY, Uri.encode(threadId));
  }
}
