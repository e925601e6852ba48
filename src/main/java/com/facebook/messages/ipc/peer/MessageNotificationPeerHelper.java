package com.facebook.messages.ipc.peer;

import android.net.Uri;

import com.facebook.multiprocess.peer.state.StatefulPeerManager;

import java.util.HashSet;

/**
 * Reads and updates the message notification state that the peers share.
 */
public class MessageNotificationPeerHelper {
  private MessageNotificationPeerHelper() {
  }

  /**
   * Records the message as notified and not seen, and returns how many messages of the thread are
   * so; a message counted before is not counted twice.
   */
  public static int countUnseenMessages(
      String threadId, String messageId, StatefulPeerManager peerManager) {
    Uri key = MessageNotificationPeerContract.getUnseenMessagesKey(threadId);
    HashSet<String> unseen = new HashSet<String>();
    Object state = peerManager.getState(key);
    if (state instanceof HashSet) {
      for (Object id : (HashSet<?>) state) {
        unseen.add(String.valueOf(id));
      }
    }
    unseen.add(messageId);
    peerManager.setProperty(key, unseen);
    return unseen.size();
  }
}
