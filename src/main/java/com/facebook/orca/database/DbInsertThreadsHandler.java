package com.facebook.orca.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadDeliveryReceipts;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadSummaryBuilder;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.orca.service.model.DeleteMessagesParams;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.facebook.orca.service.model.ModifyThreadParams;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.user.model.RecipientInfo;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Writes threads and their messages to the threads database, and gives back the thread summaries
 * as they are after each write. A thread is a row of the threads table (its key and legacy id)
 * with its latest summary kept beside it in the thread_summaries table; the messages of a thread
 * are kept in the thread_messages table, newest first when read.
 */
public class DbInsertThreadsHandler {
  static final String SUMMARIES_TABLE = "thread_summaries";
  static final String MESSAGES_TABLE = "thread_messages";
  static final String THREAD_KEY = "thread_key";
  static final String LEGACY_THREAD_ID = "legacy_thread_id";
  static final String SUMMARY = "summary";
  static final String MESSAGE_ID = "message_id";
  static final String TIMESTAMP_MS = "timestamp_ms";
  static final String SEQUENCE_ID = "sequence_id";
  static final String MESSAGE = "message";

  private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
  private boolean tablesReady;

  public static DbInsertThreadsHandler getInstance(InjectorLike injector) {
    return new DbInsertThreadsHandler(ThreadsDatabaseSupplier.getInstance(injector));
  }

  @Inject
  public DbInsertThreadsHandler(ThreadsDatabaseSupplier threadsDatabaseSupplier) {
    this.threadsDatabaseSupplier = threadsDatabaseSupplier;
  }

  private synchronized SQLiteDatabase getDatabase() {
    SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();
    if (!tablesReady) {
      createTables(db);
      tablesReady = true;
    }
    return db;
  }

  /**
   * Makes the summaries and messages tables when the database lacks them.
   */
  static void createTables(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS " + SUMMARIES_TABLE + " (" + THREAD_KEY
        + " TEXT PRIMARY KEY, " + LEGACY_THREAD_ID + " TEXT, " + SUMMARY + " BLOB)");
    db.execSQL("CREATE TABLE IF NOT EXISTS " + MESSAGES_TABLE + " (" + MESSAGE_ID
        + " TEXT PRIMARY KEY, " + THREAD_KEY + " TEXT, " + TIMESTAMP_MS + " INTEGER, "
        + SEQUENCE_ID + " INTEGER, " + MESSAGE + " BLOB)");
  }

  /**
   * Stores the new message in its thread, and the thread's summary (the result's, else the
   * stored one) with the message as its snippet and latest activity. The result carries the
   * updated summary (none when neither is there) and the thread's stored messages.
   */
  public NewMessageResult insertNewMessage(NewMessageResult newMessageResult, long sequenceId) {
    Message message = newMessageResult.getMessage();
    SQLiteDatabase db = getDatabase();
    db.beginTransaction();
    try {
      ContentValues values = new ContentValues();
      values.put(MESSAGE_ID, message.id);
      values.put(THREAD_KEY, message.threadKey.toString());
      values.put(TIMESTAMP_MS, message.timestampMs);
      values.put(SEQUENCE_ID, sequenceId);
      values.put(MESSAGE, marshall(message));
      db.replaceOrThrow(MESSAGES_TABLE, null, values);

      ThreadSummary threadSummary = newMessageResult.getThreadSummary();
      if (threadSummary == null) {
        threadSummary = readThreadSummary(db, message.threadKey.toString());
      }
      if (threadSummary != null) {
        long activityTimestampMs =
            Math.max(threadSummary.lastActivityTimestampMs, message.timestampMs);
        threadSummary = ThreadSummary.newBuilder()
            .copyFrom(threadSummary)
            .setSnippet(message.text)
            .setSnippetTimestampMs(message.timestampMs)
            .setLastActivityTimestampMs(activityTimestampMs)
            .setRankTimestampMs(Math.max(threadSummary.rankTimestampMs, activityTimestampMs))
            .build();
        saveThreadSummary(db, threadSummary);
      }
      db.setTransactionSuccessful();
      return new NewMessageResult(
          newMessageResult.getFreshness(),
          message,
          readMessages(db, message.threadKey, null),
          threadSummary,
          newMessageResult.getClientTimeMs());
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Stores a message the viewer is sending, as it is while pending (its offline threading id as
   * its id), with its thread's summary updated as for a new message.
   */
  public NewMessageResult insertPendingMessage(Message pendingMessage) {
    return insertNewMessage(
        new NewMessageResult(DataFreshnessResult.FROM_CACHE_UP_TO_DATE, pendingMessage, null, null,
            System.currentTimeMillis()),
        -1L);
  }

  /**
   * The sent message takes the place of the pending one stored under its offline threading id:
   * the pending row goes and the sent message is stored as a new message (see insertNewMessage).
   */
  public NewMessageResult replacePendingMessage(
      String offlineThreadingId, NewMessageResult sentMessageResult, long sequenceId) {
    SQLiteDatabase db = getDatabase();
    db.beginTransaction();
    try {
      db.delete(MESSAGES_TABLE, MESSAGE_ID + " = ?", new String[] {offlineThreadingId});
      NewMessageResult stored = insertNewMessage(sentMessageResult, sequenceId);
      db.setTransactionSuccessful();
      return stored;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the thread, its summary and its messages.
   */
  public void deleteThread(ThreadKey threadKey) {
    SQLiteDatabase db = getDatabase();
    String[] args = new String[] {threadKey.toString()};
    db.beginTransaction();
    try {
      db.delete(
          "threads", ThreadsDbSchemaPart$ThreadsTable$Columns.THREAD_ID.getName() + " = ?", args);
      db.delete(SUMMARIES_TABLE, THREAD_KEY + " = ?", args);
      db.delete(MESSAGES_TABLE, THREAD_KEY + " = ?", args);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the messages. The result names the deleted ids (each mapped to its thread key) and
   * the summary of their thread, or no summary when no stored message was among them.
   */
  public DeleteMessagesResult deleteMessages(DeleteMessagesParams params, long sequenceId) {
    SQLiteDatabase db = getDatabase();
    ImmutableMap.Builder<String, String> deleted = ImmutableMap.builder();
    ThreadSummary threadSummary = null;
    db.beginTransaction();
    try {
      for (String messageId : params.messageIds) {
        String threadKey = null;
        Cursor cursor = db.query(MESSAGES_TABLE, new String[] {THREAD_KEY}, MESSAGE_ID + " = ?",
            new String[] {messageId}, null, null, null);
        try {
          if (cursor.moveToFirst()) {
            threadKey = cursor.getString(0);
          }
        } finally {
          cursor.close();
        }
        if (threadKey == null) {
          continue;
        }
        db.delete(MESSAGES_TABLE, MESSAGE_ID + " = ?", new String[] {messageId});
        deleted.put(messageId, threadKey);
        if (threadSummary == null) {
          threadSummary = readThreadSummary(db, threadKey);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    ImmutableMap<String, String> deletedMessages = deleted.build();
    return new DeleteMessagesResult(
        deletedMessages.keySet(), deletedMessages, false, threadSummary);
  }

  /**
   * The summary without the user among its participants, stored.
   */
  public ThreadSummary removeParticipant(ThreadSummary threadSummary, UserKey userKey) {
    List<ThreadParticipant> participants = Lists.newArrayList();
    for (ThreadParticipant participant : threadSummary.participants) {
      if (!userKey.equals(participant.getUserKey())) {
        participants.add(participant);
      }
    }
    List<ThreadParticipant> otherParticipants = Lists.newArrayList();
    for (ThreadParticipant participant : threadSummary.otherParticipants) {
      if (!userKey.equals(participant.getUserKey())) {
        otherParticipants.add(participant);
      }
    }
    ThreadSummary updated = ThreadSummary.newBuilder()
        .copyFrom(threadSummary)
        .setParticipants(participants)
        .setOtherParticipants(otherParticipants)
        .build();
    saveThreadSummary(getDatabase(), updated);
    return updated;
  }

  /**
   * The summary with the participants added after its own (one already in the thread is not
   * added twice), stored. The users are the added participants' user records.
   */
  public ThreadSummary addParticipants(
      ThreadSummary threadSummary, List<ThreadParticipant> participants, List<User> users) {
    List<ThreadParticipant> allParticipants = Lists.newArrayList(threadSummary.participants);
    List<ThreadParticipant> otherParticipants =
        Lists.newArrayList(threadSummary.otherParticipants);
    for (ThreadParticipant participant : participants) {
      if (!containsUser(allParticipants, participant.getUserKey())) {
        allParticipants.add(participant);
        otherParticipants.add(participant);
      }
    }
    ThreadSummary updated = ThreadSummary.newBuilder()
        .copyFrom(threadSummary)
        .setParticipants(allParticipants)
        .setOtherParticipants(otherParticipants)
        .build();
    saveThreadSummary(getDatabase(), updated);
    return updated;
  }

  /**
   * The stored summary of the thread with that legacy id, renamed and stored again; null when no
   * summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary updateThreadName(String threadId, String name) {
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = null;
    Cursor cursor = db.query(SUMMARIES_TABLE, new String[] {SUMMARY}, LEGACY_THREAD_ID + " = ?",
        new String[] {threadId}, null, null, null);
    try {
      if (cursor.moveToFirst()) {
        threadSummary = unmarshallSummary(cursor.getBlob(0));
      }
    } finally {
      cursor.close();
    }
    if (threadSummary == null) {
      return null;
    }
    ThreadSummary updated = ThreadSummary.newBuilder().copyFrom(threadSummary).setName(name).build();
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The stored summary of the thread with the draft set (none for a null draft), stored again;
   * null when no summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary updateDraft(ThreadKey threadKey, @Nullable MessageDraft draft) {
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = readThreadSummary(db, threadKey.toString());
    if (threadSummary == null) {
      return null;
    }
    ThreadSummary updated =
        ThreadSummary.newBuilder().copyFrom(threadSummary).setDraft(draft).build();
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The stored summary of the thread marked read at that time (nothing unread left) or unread
   * (read before its last activity), stored again; null when no summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary markThreadRead(ThreadKey threadKey, boolean read, long timestampMs) {
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = readThreadSummary(db, threadKey.toString());
    if (threadSummary == null) {
      return null;
    }
    ThreadSummaryBuilder builder = ThreadSummary.newBuilder().copyFrom(threadSummary);
    if (read) {
      builder.setLastReadTimestampMs(Math.max(threadSummary.lastReadTimestampMs, timestampMs))
          .setUnreadMessageCount(0);
    } else {
      builder.setLastReadTimestampMs(
          Math.min(threadSummary.lastReadTimestampMs, threadSummary.lastActivityTimestampMs - 1));
    }
    ThreadSummary updated = builder.build();
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The stored message, marked as failed to send with that error, stored again; null when no
   * message with that id is stored.
   */
  @Nullable
  public Message updateMessageSendError(String messageId, SendError sendError) {
    SQLiteDatabase db = getDatabase();
    Message message = null;
    Cursor cursor = db.query(MESSAGES_TABLE, new String[] {MESSAGE}, MESSAGE_ID + " = ?",
        new String[] {messageId}, null, null, null);
    try {
      if (cursor.moveToFirst()) {
        Parcel parcel = unmarshall(cursor.getBlob(0));
        try {
          message = Message.CREATOR.createFromParcel(parcel);
        } finally {
          parcel.recycle();
        }
      }
    } finally {
      cursor.close();
    }
    if (message == null) {
      return null;
    }
    Message updated = Message.newBuilder()
        .setFrom(message)
        .setMessageType(MessageType.FAILED_SEND)
        .setSendError(sendError)
        .build();
    ContentValues values = new ContentValues();
    values.put(MESSAGE, marshall(updated));
    db.update(MESSAGES_TABLE, values, MESSAGE_ID + " = ?", new String[] {messageId});
    return updated;
  }

  /**
   * The stored summary of the thread with the params' changes (see withModification), stored
   * again; null when the params name no thread key or no summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary modifyThread(ModifyThreadParams params) {
    if (params.getThreadKey() == null) {
      return null;
    }
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = readThreadSummary(db, params.getThreadKey().toString());
    if (threadSummary == null) {
      return null;
    }
    ThreadSummary updated = withModification(threadSummary, params);
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The stored summary of the thread with that legacy id with the recipients added (see
   * withMembersAdded), stored again; null when no summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary addMembers(AddMembersParams params) {
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = readThreadSummaryByLegacyId(db, params.getThreadId());
    if (threadSummary == null) {
      return null;
    }
    ThreadSummary updated = withMembersAdded(threadSummary, params);
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The stored summary of the thread with that legacy id without the members, stored again; null
   * when no summary of that thread is stored.
   */
  @Nullable
  public ThreadSummary removeMembers(RemoveMemberParams params) {
    SQLiteDatabase db = getDatabase();
    ThreadSummary threadSummary = readThreadSummaryByLegacyId(db, params.getThreadId());
    if (threadSummary == null) {
      return null;
    }
    ThreadSummary updated = withMembersRemoved(threadSummary, params);
    saveThreadSummary(db, updated);
    return updated;
  }

  /**
   * The summary with the params' changes: its name, its picture (a picture change without a
   * picture clears it) and its notification setting, each only when the params modify it.
   */
  public static ThreadSummary withModification(
      ThreadSummary threadSummary, ModifyThreadParams params) {
    ThreadSummaryBuilder builder = ThreadSummary.newBuilder().copyFrom(threadSummary);
    if (params.shouldModifyName()) {
      builder.setName(params.getName());
    }
    if (params.shouldModifyPicture()) {
      builder.setImageUri(params.getPicture() != null ? params.getPicture().getUri() : null);
    }
    if (params.shouldModifyNotificationSetting() && params.getNotificationSetting() != null) {
      builder.setNotificationSetting(params.getNotificationSetting());
    }
    return builder.build();
  }

  /**
   * The summary with the recipients added after its participants (one already in the thread is
   * not added twice), read up to the thread's latest activity, with default notifications.
   */
  public static ThreadSummary withMembersAdded(
      ThreadSummary threadSummary, AddMembersParams params) {
    List<ThreadParticipant> participants = Lists.newArrayList(threadSummary.participants);
    List<ThreadParticipant> otherParticipants =
        Lists.newArrayList(threadSummary.otherParticipants);
    for (RecipientInfo recipient : params.getRecipients()) {
      UserKey userKey = new UserKey(User.Type.FACEBOOK, recipient.getUserIdentifier().toString());
      if (containsUser(participants, userKey)) {
        continue;
      }
      ThreadParticipant participant = new ThreadParticipantBuilder()
          .setParticipantInfo(new com.facebook.messaging.model.messages.ParticipantInfo(
              userKey, recipient.getName() != null ? recipient.getDisplayName() : null))
          .setLastReadReceiptTimestampMs(threadSummary.lastActivityTimestampMs)
          .setNotificationSetting(NotificationSetting.DEFAULT)
          .build();
      participants.add(participant);
      otherParticipants.add(participant);
    }
    return ThreadSummary.newBuilder()
        .copyFrom(threadSummary)
        .setParticipants(participants)
        .setOtherParticipants(otherParticipants)
        .build();
  }

  /**
   * The summary without the members among its participants.
   */
  public static ThreadSummary withMembersRemoved(
      ThreadSummary threadSummary, RemoveMemberParams params) {
    List<UserKey> removed = Lists.newArrayList();
    for (RecipientInfo member : params.getMembers()) {
      removed.add(new UserKey(User.Type.FACEBOOK, member.getUserIdentifier().toString()));
    }
    List<ThreadParticipant> participants = Lists.newArrayList();
    for (ThreadParticipant participant : threadSummary.participants) {
      if (!removed.contains(participant.getUserKey())) {
        participants.add(participant);
      }
    }
    List<ThreadParticipant> otherParticipants = Lists.newArrayList();
    for (ThreadParticipant participant : threadSummary.otherParticipants) {
      if (!removed.contains(participant.getUserKey())) {
        otherParticipants.add(participant);
      }
    }
    return ThreadSummary.newBuilder()
        .copyFrom(threadSummary)
        .setParticipants(participants)
        .setOtherParticipants(otherParticipants)
        .build();
  }

  /**
   * The stored summaries of the threads with the receipts' last delivered messages set on their
   * participants, stored again; threads with no stored summary are left out.
   */
  public List<ThreadSummary> updateDeliveryReceipts(List<ThreadDeliveryReceipts> receipts) {
    SQLiteDatabase db = getDatabase();
    List<ThreadSummary> updated = Lists.newArrayList();
    for (ThreadDeliveryReceipts threadReceipts : receipts) {
      ThreadSummary threadSummary = readThreadSummary(db, threadReceipts.threadKey.toString());
      if (threadSummary != null) {
        ThreadSummary withReceipts = withDeliveryReceipts(threadSummary, threadReceipts);
        saveThreadSummary(db, withReceipts);
        updated.add(withReceipts);
      }
    }
    return updated;
  }

  /**
   * The summary with each participant that the receipts name marked as having the receipt's
   * message delivered.
   */
  public static ThreadSummary withDeliveryReceipts(
      ThreadSummary threadSummary, ThreadDeliveryReceipts receipts) {
    return ThreadSummary.newBuilder()
        .copyFrom(threadSummary)
        .setParticipants(withDeliveryReceipts(threadSummary.participants, receipts))
        .setOtherParticipants(withDeliveryReceipts(threadSummary.otherParticipants, receipts))
        .build();
  }

  private static List<ThreadParticipant> withDeliveryReceipts(
      List<ThreadParticipant> participants, ThreadDeliveryReceipts receipts) {
    List<ThreadParticipant> updated = Lists.newArrayList();
    for (ThreadParticipant participant : participants) {
      String messageId = receipts.getLastDeliveredMessageId(participant.getUserKey());
      updated.add(messageId == null
          ? participant
          : new ThreadParticipantBuilder()
              .setFrom(participant)
              .setLastDeliveredMessageId(messageId)
              .build());
    }
    return updated;
  }

  @Nullable
  private static ThreadSummary readThreadSummaryByLegacyId(SQLiteDatabase db, String threadId) {
    Cursor cursor = db.query(SUMMARIES_TABLE, new String[] {SUMMARY}, LEGACY_THREAD_ID + " = ?",
        new String[] {threadId}, null, null, null);
    try {
      return cursor.moveToFirst() ? unmarshallSummary(cursor.getBlob(0)) : null;
    } finally {
      cursor.close();
    }
  }

  private static boolean containsUser(List<ThreadParticipant> participants, UserKey userKey) {
    for (ThreadParticipant participant : participants) {
      if (userKey.equals(participant.getUserKey())) {
        return true;
      }
    }
    return false;
  }

  private void saveThreadSummary(SQLiteDatabase db, ThreadSummary threadSummary) {
    String threadKey = threadSummary.threadKey.toString();
    ContentValues threadRow = new ContentValues();
    threadRow.put(ThreadsDbSchemaPart$ThreadsTable$Columns.THREAD_ID.getName(), threadKey);
    threadRow.put(
        ThreadsDbSchemaPart$ThreadsTable$Columns.LEGACY_THREAD_ID.getName(), threadSummary.threadId);
    db.replaceOrThrow("threads", null, threadRow);

    ContentValues values = new ContentValues();
    values.put(THREAD_KEY, threadKey);
    values.put(LEGACY_THREAD_ID, threadSummary.threadId);
    values.put(SUMMARY, marshall(threadSummary));
    db.replaceOrThrow(SUMMARIES_TABLE, null, values);
  }

  @Nullable
  static ThreadSummary readThreadSummary(SQLiteDatabase db, String threadKey) {
    Cursor cursor = db.query(SUMMARIES_TABLE, new String[] {SUMMARY}, THREAD_KEY + " = ?",
        new String[] {threadKey}, null, null, null);
    try {
      return cursor.moveToFirst() ? unmarshallSummary(cursor.getBlob(0)) : null;
    } finally {
      cursor.close();
    }
  }

  static MessagesCollection readMessages(
      SQLiteDatabase db, ThreadKey threadKey, @Nullable String limit) {
    ImmutableList.Builder<Message> messages = ImmutableList.builder();
    Cursor cursor = db.query(MESSAGES_TABLE, new String[] {MESSAGE}, THREAD_KEY + " = ?",
        new String[] {threadKey.toString()}, null, null, TIMESTAMP_MS + " DESC", limit);
    try {
      while (cursor.moveToNext()) {
        Parcel parcel = unmarshall(cursor.getBlob(0));
        try {
          messages.add(Message.CREATOR.createFromParcel(parcel));
        } finally {
          parcel.recycle();
        }
      }
    } finally {
      cursor.close();
    }
    return new MessagesCollection(threadKey, messages.build(), false);
  }

  private static byte[] marshall(android.os.Parcelable parcelable) {
    Parcel parcel = Parcel.obtain();
    try {
      parcelable.writeToParcel(parcel, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  static Parcel unmarshall(byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0);
    return parcel;
  }

  static ThreadSummary unmarshallSummary(byte[] bytes) {
    Parcel parcel = unmarshall(bytes);
    try {
      return ThreadSummary.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
