/*
 * Checks that DbInsertThreadsHandler.markThreadRead changes the read state of a stored thread, and
 * that DbFetchThreadHandler reads that change back. Both handlers share one
 * ThreadsDatabaseSupplier, so a change written by the insert handler is what the fetch handler
 * sees. setUp must insert a message into THREAD before any test marks it. Marking a key that was
 * never stored is expected to return null.
 */
package com.facebook.orca.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.service.model.NewMessageResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Marking a stored thread read or unread, as the mark read and mark unread sync deltas do.
 */
@RunWith(RobolectricTestRunner.class)
public class DbInsertThreadsHandlerMarkReadTest {
  /**
   * Thread id 7 is the only thread setUp stores. The second test uses id 8, so its key matches no
   * stored thread.
   */
  private static final ThreadKey THREAD = ThreadKey.fromThreadFbId(7L);

  private DbInsertThreadsHandler insertHandler;
  private DbFetchThreadHandler fetchHandler;

  @Before
  public void setUp() {
    // One supplier serves both handlers, so they work on the same database.
    ThreadsDatabaseSupplier supplier = new ThreadsDatabaseSupplier(
        RuntimeEnvironment.getApplication(), new DatabaseProcessRegistry(), new ThreadsDbSchemaPart());
    insertHandler = new DbInsertThreadsHandler(supplier);
    fetchHandler = new DbFetchThreadHandler(supplier);
    Message message = Message.newBuilder()
        .setMessageId("m_1")
        .setThreadKey(THREAD)
        .setText("hi")
        .setTimestampMs(2000L)
        .build();
    ThreadSummary thread = ThreadSummary.newBuilder().setThreadKey(THREAD).setThreadId("t_7").build();
    // Stores the thread with one message at 2000 ms and sequence id 1. The unread check below
    // compares against this thread's last activity time.
    insertHandler.insertNewMessage(
        new NewMessageResult(DataFreshnessResult.FROM_SERVER, message, null, thread, 0L), 1L);
  }

  @Test
  public void markReadAndUnreadAreStored() {
    // Marking read at 2500 ms is later than the 2000 ms message. That timestamp is expected to be
    // stored, and the unread count to drop to 0.
    insertHandler.markThreadRead(THREAD, true, 2500L);
    ThreadSummary read = fetchHandler.fetchThread(THREAD, 0).threadSummary;
    assertEquals(2500L, read.lastReadTimestampMs);
    assertEquals(0L, read.unreadMessageCount);

    // For unread the timestamp argument is 0. The test asks only that the stored read time come
    // before the last activity, not for any exact value.
    insertHandler.markThreadRead(THREAD, false, 0L);
    ThreadSummary unread = fetchHandler.fetchThread(THREAD, 0).threadSummary;
    assertTrue(unread.lastReadTimestampMs < unread.lastActivityTimestampMs);
  }

  @Test
  public void aThreadThatIsNotStoredIsLeftAlone() {
    // Key 8 was never inserted, so there is no summary to change, and the call is expected to
    // return null.
    assertNull(insertHandler.markThreadRead(ThreadKey.fromThreadFbId(8L), true, 1L));
  }
}
