/*
 * Drives DbInsertThreadsHandler the way the sync delta handlers do, and reads the results back
 * with DbFetchThreadHandler over one shared ThreadsDatabaseSupplier. The helpers build a text
 * message in THREAD and wrap it in a server-fresh NewMessageResult, so each test picks only the
 * text, timestamp, summary and sequence id. The first test follows one thread through several
 * steps: a first message with a summary, a second message without one, a fetch limited to one
 * message, and a rename by thread id. The second test deletes a known and an unknown message, then
 * the whole thread.
 */
package com.facebook.orca.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.service.model.DeleteMessagesParams;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.NewMessageResult;
import com.google.common.collect.ImmutableSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The threads database as the sync delta handlers write it and the ensured data fetcher reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class DbInsertThreadsHandlerTest {
  /**
   * The key of the one thread both tests write. Every message the helper builds belongs to it.
   */
  private static final ThreadKey THREAD = ThreadKey.fromThreadFbId(42L);

  private DbInsertThreadsHandler insertHandler;
  private DbFetchThreadHandler fetchHandler;

  @Before
  public void setUp() {
    ThreadsDatabaseSupplier supplier = new ThreadsDatabaseSupplier(
        RuntimeEnvironment.getApplication(), new DatabaseProcessRegistry(), new ThreadsDbSchemaPart());
    insertHandler = new DbInsertThreadsHandler(supplier);
    fetchHandler = new DbFetchThreadHandler(supplier);
  }

  /**
   * Only the id, text and timestamp vary between the messages the tests build.
   */
  private static Message message(String id, String text, long timestampMs) {
    return Message.newBuilder()
        .setMessageId(id)
        .setThreadKey(THREAD)
        .setText(text)
        .setTimestampMs(timestampMs)
        .build();
  }

  /**
   * Marks the result FROM_SERVER and passes null and 0L for its two other fields. A null summary
   * makes the handler use the stored one, which the second insert below relies on.
   */
  private NewMessageResult insert(Message message, ThreadSummary threadSummary, long sequenceId) {
    return insertHandler.insertNewMessage(
        new NewMessageResult(DataFreshnessResult.FROM_SERVER, message, null, threadSummary, 0L),
        sequenceId);
  }

  @Test
  public void aNewMessageBecomesTheStoredThreadsSnippet() {
    ThreadSummary thread = ThreadSummary.newBuilder()
        .setThreadKey(THREAD)
        .setThreadId("t_42")
        .setName("Old name")
        .build();

    // The first insert carries the summary, so it creates the thread, and its snippet is expected
    // to become the message text.
    NewMessageResult first = insert(message("m_1", "hello", 1000L), thread, 1L);
    assertEquals("hello", first.getThreadSummary().snippet);

    // A result without a summary takes the stored one.
    NewMessageResult second = insert(message("m_2", "again", 2000L), null, 2L);
    assertEquals("again", second.getThreadSummary().snippet);
    // Activity time follows the newest message at 2000 ms, not the first one at 1000 ms.
    assertEquals(2000L, second.getThreadSummary().lastActivityTimestampMs);
    // The returned collection holds both stored messages, newest first, so index 0 is m_2.
    assertEquals(2, second.getMessages().getCount());
    assertEquals("m_2", second.getMessages().getMessage(0).id);

    // With a limit of 1 the fetch returns one message, yet still the whole summary.
    FetchThreadResult fetched = fetchHandler.fetchThread(THREAD, 1);
    assertTrue(fetched.disposition.hasData);
    assertEquals("again", fetched.threadSummary.snippet);
    assertEquals(1, fetched.messagesCollection.getCount());

    // The rename goes by thread id t_42, not by key. Both the returned summary and a fresh fetch
    // must show the new name, which proves the name was stored and not only returned.
    ThreadSummary renamed = insertHandler.updateThreadName("t_42", "New name");
    assertEquals("New name", renamed.name);
    assertEquals("New name", fetchHandler.fetchThread(THREAD, 0).threadSummary.name);
  }

  @Test
  public void deletedMessagesAndThreadsAreGone() {
    ThreadSummary thread = ThreadSummary.newBuilder().setThreadKey(THREAD).setThreadId("t_42").build();
    insert(message("m_1", "hello", 1000L), thread, 1L);
    insert(message("m_2", "again", 2000L), null, 2L);

    // Sequence id 3 follows the two inserts. m_unknown was never stored, so the result lists only
    // m_1.
    DeleteMessagesResult deleted = insertHandler.deleteMessages(
        new DeleteMessagesParams(
            ImmutableSet.of("m_1", "m_unknown"), DeleteMessagesParams.ServerParam.CLIENT_ONLY),
        3L);
    assertEquals(ImmutableSet.of("m_1"), deleted.getMessageIds());
    // A limit of 20 is above the message count, so a count of 1 means only m_2 is left.
    assertEquals(1, fetchHandler.fetchThread(THREAD, 20).messagesCollection.getCount());

    // After the thread is deleted, the fetch must report no data and a null summary rather than an
    // empty thread.
    insertHandler.deleteThread(THREAD);
    FetchThreadResult fetched = fetchHandler.fetchThread(THREAD, 20);
    assertFalse(fetched.disposition.hasData);
    assertNull(fetched.threadSummary);
  }
}
