package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;

import javax.inject.Inject;

/**
 * Tells whether the last message of a thread has been read by the other people in it, from their
 * read receipts.
 */
public class ThreadUnreadCountUtil {

  public static ThreadUnreadCountUtil getInstance(InjectorLike injector) {
    return new ThreadUnreadCountUtil();
  }

  @Inject
  public ThreadUnreadCountUtil() {
  }

  /**
   * Whether every other person in the thread has a read receipt at or after its last message. A
   * thread with no one else in it counts as not read.
   */
  public boolean hasBeenRead(ThreadSummary thread) {
    if (thread.otherParticipants == null || thread.otherParticipants.isEmpty()) {
      return false;
    }
    for (ThreadParticipant participant : thread.otherParticipants) {
      if (participant.getLastReadReceiptTimestampMs() < thread.snippetTimestampMs) {
        return false;
      }
    }
    return true;
  }
}
