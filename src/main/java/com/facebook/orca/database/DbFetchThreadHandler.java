/*
 * Reads a stored thread back from the threads database, using DbInsertThreadsHandler's static
 * readers and table schema. fetchThread reads the summary by thread key, then up to the requested
 * number of newest messages, and returns them as an up-to-date cache result. The tables are
 * created on first database access, so a fetch made before any write finds no thread instead of
 * failing on a missing table.
 */
package com.facebook.orca.database;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Reads a thread from the threads database: the summary {@link DbInsertThreadsHandler} stored
 * and its newest messages.
 */
public class DbFetchThreadHandler {
  private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
  /**
   * Set to true once createTables has run for this handler; it is read and written only inside the
   * synchronized getDatabase.
   */
  private boolean tablesReady;

  public static DbFetchThreadHandler getInstance(InjectorLike injector) {
    return new DbFetchThreadHandler(ThreadsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbFetchThreadHandler(ThreadsDatabaseSupplier threadsDatabaseSupplier) {
    this.threadsDatabaseSupplier = threadsDatabaseSupplier;
  }

  /**
   * Synchronized so that tablesReady is checked and set under one lock; createTables uses IF NOT
   * EXISTS, so running it against existing tables changes nothing.
   */
  private synchronized SQLiteDatabase getDatabase() {
    SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();
    if (!tablesReady) {
      DbInsertThreadsHandler.createTables(db);
      tablesReady = true;
    }
    return db;
  }

  /**
   * The stored thread with at most maxMessages of its newest messages (none for 0); a result
   * without data when the thread is not stored.
   */
  public FetchThreadResult fetchThread(ThreadKey threadKey, int maxMessages) {
    SQLiteDatabase db = getDatabase();
    // The lookup uses threadKey.toString(), the same string form DbInsertThreadsHandler stores as
    // the primary key.
    ThreadSummary threadSummary = DbInsertThreadsHandler.readThreadSummary(db, threadKey.toString());
    if (threadSummary == null) {
      // An unknown thread returns EMPTY at once, and no message query is made.
      return FetchThreadResult.EMPTY;
    }
    // The limit is passed as a string because readMessages uses it as the SQL LIMIT. For example,
    // 20 becomes "20" and yields the 20 newest messages, ordered by timestamp descending; 0 or a
    // negative value skips the query and leaves messages null.
    MessagesCollection messages = maxMessages > 0
        ? DbInsertThreadsHandler.readMessages(db, threadKey, Integer.toString(maxMessages))
        : null;
    // The user list is always empty, because this handler never reads the thread_users table.
    return FetchThreadResult.newBuilder()
        .setDisposition(DataFetchDisposition.FROM_CACHE_UP_TO_DATE)
        .setThreadSummary(threadSummary)
        .setMessagesCollection(messages)
        .setUsers(ImmutableList.<User>of())
        .build();
  }
}
