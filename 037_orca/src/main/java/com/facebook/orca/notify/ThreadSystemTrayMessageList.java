/*
 * Holds one thread's recent messages in the order they were added, at most seven of them, together
 * with the timestamp of the last message added. It has no synchronization, so callers must keep it
 * on one thread or lock around it.
 */
package com.facebook.orca.notify;

import com.facebook.messaging.model.messages.Message;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
class ThreadSystemTrayMessageList {
  private final LinkedList<Message> messages;
  /**
   * Taken from the newest added message; removeFirstMessage does not change it.
   */
  private long lastMessageTimestamp;

  ThreadSystemTrayMessageList() {
    messages = Lists.newLinkedList();
  }

  final void addMessage(Message message) {
    // Keep at most 7 messages, dropping the oldest one.
    if (messages.size() == 7) {
      removeFirstMessage();
    }
    messages.add(message);
    lastMessageTimestamp = message.timestampMs;
  }

  final long getLastMessageTimestamp() {
    return lastMessageTimestamp;
  }

  final int getMessageCount() {
    return messages.size();
  }

  /**
   * LinkedList.removeFirst throws NoSuchElementException when the list is empty.
   */
  final void removeFirstMessage() {
    messages.removeFirst();
  }

  /**
   * Returns the backing list itself, not a copy.
   */
  final List<Message> getMessages() {
    return messages;
  }
}
