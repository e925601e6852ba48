/*
 * Checks that MessagesCollectionMerger.merge joins two collections of one thread that overlap in a
 * message. The helpers build messages from just an id and a timestamp, wrap them in collections,
 * and render a result as space-separated ids, so one string comparison checks both content and
 * order.
 */
package com.facebook.orca.threads;

import static org.junit.Assert.assertEquals;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesCollectionMergerTest {
  /**
   * Every message and collection in the test belongs to this one thread.
   */
  private static final ThreadKey THREAD = ThreadKey.fromThreadFbId(42L);

  private static Message message(String id, long timestampMs) {
    return Message.newBuilder()
        .setMessageId(id)
        .setThreadKey(THREAD)
        .setTimestampMs(timestampMs)
        .build();
  }

  private static MessagesCollection collection(Message... messages) {
    return new MessagesCollection(THREAD, ImmutableList.copyOf(messages), false);
  }

  /**
   * Joins ids in collection order; trim drops the trailing space, so an empty collection gives "".
   */
  private static String ids(MessagesCollection collection) {
    StringBuilder ids = new StringBuilder();
    for (Message message : collection.getMessages()) {
      ids.append(message.id).append(' ');
    }
    return ids.toString().trim();
  }

  @Test
  public void mergeKeepsEachMessageOnceNewestFirst() {
    // The merger is given a user provider that returns null.
    Provider<User> noUser = new Provider<User>() {
      @Override
      public User get() {
        return null;
      }
    };
    MessagesCollectionMerger merger = new MessagesCollectionMerger(noUser, new MessageUtil(null, null));

    // The first collection holds m3 (300) and m2 (200), the second m2 (200) and m1 (100), so m2 is
    // in both. The expected "m3 m2 m1" shows m2 kept once and the result ordered by descending
    // timestamp.
    MessagesCollection merged = merger.merge(
        collection(message("m3", 300L), message("m2", 200L)),
        collection(message("m2", 200L), message("m1", 100L)));

    assertEquals("m3 m2 m1", ids(merged));
  }
}
