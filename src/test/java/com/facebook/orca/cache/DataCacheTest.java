/*
 * Checks ThreadsCache directly, and DataCache reading from it, with user "7". The thread and
 * message helpers build INBOX summaries and messages with the given keys and times. The first test
 * follows a folder from having no list, to a stored list, to a thread removed. The second adds
 * messages to one thread, one of them twice, and then deletes one.
 */
package com.facebook.orca.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The threads cache as the thread list and the sync handlers fill it and the screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {
  private static final ThreadKey OLD = ThreadKey.fromThreadFbId(1L);
  private static final ThreadKey NEW = ThreadKey.fromThreadFbId(2L);

  private ThreadsCache threadsCache;
  private DataCache dataCache;

  @Before
  public void setUp() {
    threadsCache = new ThreadsCache();
    dataCache = new DataCache(threadsCache, new Provider<UserKey>() {
      @Override
      public UserKey get() {
        return UserKey.fromFbId("7");
      }
    });
  }

  private static ThreadSummary thread(ThreadKey threadKey, long lastActivityTimestampMs) {
    return ThreadSummary.newBuilder()
        .setThreadKey(threadKey)
        .setFolderName(FolderName.INBOX)
        .setLastActivityTimestampMs(lastActivityTimestampMs)
        .build();
  }

  private static Message message(ThreadKey threadKey, String id, long timestampMs) {
    return Message.newBuilder().setMessageId(id).setThreadKey(threadKey).setTimestampMs(timestampMs)
        .build();
  }

  @Test
  public void aFetchedThreadListIsServedNewestFirstUntilAThreadIsDropped() {
    // Before any list is stored for INBOX, STALE_DATA_OKAY is raised to CHECK_SERVER_FOR_NEW_DATA;
    // once the list below is stored it is returned unchanged.
    assertEquals(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA,
        dataCache.adjustFolderFreshness(FolderName.INBOX, DataFreshnessParam.STALE_DATA_OKAY));

    // Stored oldest first (OLD at 100, NEW at 200) but read back with NEW first, in order of last
    // activity from newest.
    threadsCache.updateThreadList(FolderName.INBOX,
        new ThreadsCollection(ImmutableList.of(thread(OLD, 100L), thread(NEW, 200L)), true),
        1000L, false);

    assertEquals(DataFreshnessParam.STALE_DATA_OKAY,
        dataCache.adjustFolderFreshness(FolderName.INBOX, DataFreshnessParam.STALE_DATA_OKAY));
    ThreadsCollection threads = threadsCache.getThreads(FolderName.INBOX);
    assertEquals(NEW, threads.get(0).threadKey);
    assertEquals(OLD, threads.get(1).threadKey);

    // Removing OLD from the folder also makes DataCache's lookup of that key return null and
    // leaves one thread in INBOX.
    threadsCache.removeThreadFromFolder(FolderName.INBOX, OLD);
    assertNull(dataCache.getThreadSummary(OLD));
    assertEquals(1, threadsCache.getThreads(FolderName.INBOX).size());
  }

  @Test
  public void newMessagesMergeNewestFirstAndDeletedOnesGo() {
    // Worked example: m_1 at 100, then m_2 at 300 together with a summary at 300, then m_1 again
    // with cache time 1003.
    threadsCache.updateThreadSummary(thread(NEW, 200L), 1000L);
    threadsCache.addMessage(message(NEW, "m_1", 100L), null, 1001L);
    threadsCache.addMessage(message(NEW, "m_2", 300L), thread(NEW, 300L), 1002L);
    // Adds an ID already present: the count stays 2, yet the cached timestamp still becomes 1003.
    threadsCache.addMessage(message(NEW, "m_1", 100L), null, 1003L);

    assertEquals("m_2", threadsCache.getMessages(FolderName.INBOX, NEW).getMessage(0).id);
    assertEquals(2, threadsCache.getMessages(FolderName.INBOX, NEW).getCount());
    // Taken from the last addMessage call, the repeated one, not from the last message that was
    // new.
    assertEquals(1003L, threadsCache.getCachedTimestamp(NEW));
    assertEquals(300L, dataCache.getThreadSummary(NEW).lastActivityTimestampMs);

    // Once m_2 is deleted, m_1 becomes the first message.
    threadsCache.deleteMessages(NEW, ImmutableSet.of("m_2"));
    assertEquals("m_1", threadsCache.getMessages(FolderName.INBOX, NEW).getMessage(0).id);
  }
}
