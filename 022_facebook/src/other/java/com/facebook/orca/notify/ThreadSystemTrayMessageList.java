/*
 * Keeps a bounded, insertion-ordered list of one thread's messages and the timestamp of the last
 * message added; it has no locking, so callers must confine it to one thread.
 */
package com.facebook.orca.notify;

import com.facebook.messaging.model.threads.Message;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
class ThreadSystemTrayMessageList {
  private final LinkedList<Message> messages = Lists.newLinkedList();
  private long latestTimestamp;

  void addMessage(Message message) {
    // Keep at most 7 messages, dropping the oldest one first.
    if (this.messages.size() == 7) {
      removeOldestMessage();
    }
    this.messages.add(message);

    // This is the last-added message's timestamp, not the largest; an out-of-order add lowers it,
    // and removals never change it.
    this.latestTimestamp = message.timestampMs;
  }

  long getLatestTimestamp() {
    return this.latestTimestamp;
  }

  int size() {
    return this.messages.size();
  }

  void removeOldestMessage() {
    this.messages.removeFirst();
  }

  /**
   * Returns the live list, not a copy, so changes by the caller alter this object.
   */
  List<Message> getMessages() {
    return this.messages;
  }
}
