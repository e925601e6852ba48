package com.facebook.orca.bugreporter;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the last messages the client received, with where each came from, for bug reports.
 */
@Singleton
@ThreadSafe
public class RecentMessagesTracker {
  static final int MAX_ENTRIES = 50;

  private static RecentMessagesTracker instance;

  private final Deque<String> entries = new ArrayDeque<String>();

  @Inject
  public RecentMessagesTracker() {
  }

  public static synchronized RecentMessagesTracker getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new RecentMessagesTracker();
    }
    return instance;
  }

  /**
   * Records the message; the oldest entry goes once there are {@link #MAX_ENTRIES}.
   */
  public synchronized void track(RecentMessageSource source, Message message) {
    if (entries.size() >= MAX_ENTRIES) {
      entries.removeFirst();
    }
    entries.addLast(source + " " + message.threadKey + " " + message.id + " " + message.timestampMs);
  }
}
