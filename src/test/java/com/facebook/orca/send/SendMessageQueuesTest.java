/*
 * Wires the send path by hand: an injector with the blue-service module; the cache, database and
 * web handlers; and a send queue and a pending send queue built from those handlers.
 * SendMessageManager reaches the two queues through an operation factory that maps each queue
 * class to its handler. startQueues takes the server as a parameter so one test can point the web
 * handler at a server that has stopped. The upload manager is a reflection proxy that reports
 * every upload as done. Results are read back by polling the threads database, decoding each row's
 * parceled message, and the threads cache, with the main looper run between polls.
 */
package com.facebook.orca.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.media.upload.MediaUploadManager;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.messaging.media.upload.MediaUploadStatus;
import com.facebook.messaging.model.folders.FolderName;
import com.google.common.util.concurrent.Futures;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.send.SendErrorType;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.database.DbServiceHandler;
import com.facebook.orca.database.ThreadsDatabaseSupplier;
import com.facebook.orca.protocol.WebServiceHandler;
import com.facebook.orca.protocol.methods.SendMessageMethod;
import com.facebook.orca.send.client.OfflineThreadingIdGenerator;
import com.facebook.orca.send.client.OutgoingMessageFactory;
import com.facebook.orca.send.client.SendMessageManager;
import com.facebook.orca.send.service.PendingSendQueue;
import com.facebook.orca.send.service.SendQueue;
import com.facebook.orca.voip.OrcaVoipMessageCreator;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.media.attachments.MediaResourceUtil;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A voicemail (as OrcaVoipMessageCreator makes and sends it) goes through SendMessageManager:
 * its pending copy is stored on the pending send queue, then the send queue posts it to the
 * server; the sent message takes the pending one's place in the database and the cache, and a
 * send the server can't take leaves the pending one marked failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendMessageQueuesTest {
  /**
   * A one-to-one thread. The request check below expects the recipient param 2, the first argument
   * here.
   */
  private static final ThreadKey THREAD = ThreadKey.forOneToOne(2L, 1L);

  /**
   * Shared by the web handler's method runner and by the tests when they parse the server's JSON
   * replies.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  private StandInServerProcess standIn;
  private FbInjector injector;
  private ThreadsCache threadsCache;
  private SendMessageManager sendMessageManager;
  /**
   * Set at the end of startQueues, so it stays null until a test calls that method.
   */
  private Message pending;

  /** The voicemail's upload: done, with the server id audio.9. */
  private final MediaUploadManager uploads = (MediaUploadManager) java.lang.reflect.Proxy
      .newProxyInstance(MediaUploadManager.class.getClassLoader(),
          new Class<?>[] {MediaUploadManager.class}, (proxy, method, args) -> {
            // Only the two upload methods the send path is expected to call get an answer. Any
            // other call throws, naming the method, so an unexpected use fails the test at once.
            if (method.getName().equals("getUploadFuture")) {
              return Futures.immediateFuture(MediaUploadStatus.succeeded("audio.9"));
            } else if (method.getName().equals("attachUploadState")) {
              // Copies the message so that its first media resource carries the uploaded id under
              // the upload manager's media-id extra. The request check reads that id back as the
              // media param audio.9.
              Message message = (Message) args[0];
              MediaResource uploaded = MediaResource.newBuilder()
                  .from(message.mediaResources.get(0))
                  .setExtra(MediaUploadManagerImpl.EXTRA_MEDIA_FBID, "audio.9")
                  .build();
              return Message.newBuilder().setFrom(message)
                  .setMediaResources(ImmutableList.of(uploaded)).build();
            }
            throw new UnsupportedOperationException(method.getName());
          });

  private void startQueues(StandInServerProcess server) {
    Application app = RuntimeEnvironment.getApplication();
    // A fresh injector on every call. The module's onInjectorReady runs against it before any
    // handler is taken from it.
    injector = FbInjectorImpl.create(app,
        ImmutableList.<Class<? extends Module>>of(BlueServiceServiceModule.class));
    new SendMessageModule().onInjectorReady(injector);
    // The threads database outlives a test (its supplier is a process singleton): start empty.
    try {
      // Removes every row of thread_messages, so storedMessages sees only this test's messages.
      ThreadsDatabaseSupplier.getInstance(injector).getDatabase().delete("thread_messages", null, null);
    } catch (android.database.sqlite.SQLiteException noTableYet) {
      // Made on the first write.
    }
    threadsCache = new ThreadsCache();
    // The thread gets an empty summary in the inbox folder, the folder that cachedMessage reads
    // from.
    threadsCache.updateThreadSummary(ThreadSummary.newBuilder()
        .setThreadKey(THREAD).setFolderName(FolderName.INBOX).build(), 0L);
    LocalFbBroadcastManager broadcastManager = new LocalFbBroadcastManager(app);
    CacheServiceHandler cache = new CacheServiceHandler(null, new CacheInsertThreadsHandler(
        threadsCache, new ThreadDisplayCache(() -> null), null, null, null, null, null, null,
        broadcastManager, new MessagesBroadcaster(broadcastManager), null, null), threadsCache);
    DbServiceHandler db = new DbServiceHandler(null, DbInsertThreadsHandler.getInstance(injector));
    // The supplier argument hands out the proxy upload manager.
    WebServiceHandler web = new WebServiceHandler(
        server.newMethodRunner(objectMapper), null, null, null, new SendMessageMethod(), null,
        () -> uploads, null);
    final BlueServiceHandler sendQueue = SendMessageModule.provideSendQueueHandler(cache, db, web);
    final BlueServiceHandler pendingQueue = SendMessageModule.providePendingSendQueueHandler(cache, db);
    // The lambda answers queue lookups: the send queue and pending send queue classes get the
    // handlers built above, and any other class gets null.
    sendMessageManager = new SendMessageManager(new DefaultBlueServiceOperationFactory(
        BlueServiceRegistry.getInstance(injector),
        queue -> queue == SendQueue.class ? sendQueue
            : queue == PendingSendQueue.class ? pendingQueue : null));
    User viewer = new UserBuilder().setId(User.Type.FACEBOOK, "1").setName("Ann Lee").build();
    MediaResource recording = MediaResource.newBuilder()
        .setUri(Uri.parse("file:///voicemail.mp3"))
        .setType(MediaResource.Type.AUDIO)
        .setSource(MediaResource.Source.AUDIO)
        .setDuration(3000L)
        .setMimeType("audio/mpeg")
        .setOfflineThreadingId("6420000001")
        .build();
    // The tests look the pending message up under 6420000001, the id passed here.
    pending = new OutgoingMessageFactory(() -> viewer).createMessage(THREAD, recording, "6420000001");
  }

  @Before
  public void setUp() throws Exception {
    // A fresh server for each test, stopped in tearDown. Each test calls startQueues itself, so
    // one test can use a different server.
    standIn = new StandInServerProcess();
  }

  @After
  public void tearDown() {
    standIn.stop();
  }

  /** The stored messages of the thread, as the database holds them (id -> message). */
  private java.util.Map<String, Message> storedMessages() {
    // Keyed by message id, so rows that share an id count once.
    java.util.Map<String, Message> messages = new java.util.HashMap<>();
    SQLiteDatabase db = ThreadsDatabaseSupplier.getInstance(injector).getDatabase();
    Cursor cursor;
    try {
      // A missing table, when nothing has been written yet, gives an empty map instead of an
      // error.
      cursor = db.query("thread_messages", new String[] {"message"}, "thread_key = ?",
          new String[] {THREAD.toString()}, null, null, null);
    } catch (android.database.sqlite.SQLiteException noTableYet) {
      return messages;
    }
    try {
      while (cursor.moveToNext()) {
        // Each row's message column holds a parcel's bytes. unmarshall copies them in, the
        // position is rewound to 0 before reading, and the parcel goes back to the pool
        // afterwards.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        byte[] bytes = cursor.getBlob(0);
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Message message = Message.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        messages.put(message.id, message);
      }
    } finally {
      cursor.close();
    }
    return messages;
  }

  /** Waits until the stored message of that id (any id if null) has that type. */
  private Message awaitStored(String id, MessageType type) throws Exception {
    // Up to 500 tries 20 ms apart, about 10 seconds plus the looper runs. After that the test
    // fails with the stored messages in the error text.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Message message : storedMessages().values()) {
        // A null id matches any message. That is used when the sent message's id is only known
        // once the server has answered.
        if ((id == null || id.equals(message.id)) && message.type == type) {
          return message;
        }
      }
      Thread.sleep(20);
    }
    throw new AssertionError("no " + type + " message " + id + " in " + storedMessages());
  }

  /** Waits until the threads cache holds the message of that id. */
  private Message awaitCached(String id) throws Exception {
    // Polls the same way as awaitStored but returns null on timeout; the caller asserts that the
    // result is not null.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Message message = cachedMessage(id);
      if (message != null) {
        return message;
      }
      Thread.sleep(20);
    }
    return null;
  }

  private Message cachedMessage(String id) {
    MessagesCollection cached = threadsCache.getMessages(FolderName.INBOX, THREAD);
    // Reads the inbox copy of the thread's messages and returns null when none has the given id.
    for (Message message : cached.getMessages()) {
      if (id.equals(message.id)) {
        return message;
      }
    }
    return null;
  }

  @Test
  public void theSentMessageReplacesThePendingOne() throws Exception {
    startQueues(standIn);

    sendMessageManager.sendMessage(pending, "webrtc_incall_activity", "voicemail");

    // The stand-in gives the sent message an id of its own, which the message it keeps has.
    Message sent = awaitStored(null, MessageType.REGULAR);
    assertEquals("6420000001", sent.offlineThreadingId);
    // Exactly one stored row, so the sent message took the pending copy's place instead of sitting
    // beside it.
    assertEquals(1, storedMessages().size());
    assertNotNull(awaitCached(sent.id));
    // The pending id is gone from the cache as well.
    assertEquals(null, cachedMessage("6420000001"));
    JsonNode request = null;
    // Scans every request the server logged; the last one to me/messages is kept. Its params carry
    // the recipient, the pending offline threading id and the upload's media id.
    for (JsonNode r : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("me/messages".equals(r.get("path").asText())) {
        request = r;
      }
    }
    assertEquals("POST", request.get("method").asText());
    assertEquals("2", request.get("params").get("to").asText());
    assertEquals("6420000001", request.get("params").get("offline_threading_id").asText());
    assertEquals("audio.9", request.get("params").get("media").asText());
    // The id of the first message the server holds must equal the id the database kept.
    assertEquals(objectMapper.readTree(standIn.send("GET", "/me/messages", null)).get("data")
        .get(0).get("id").asText(), sent.id);
  }

  @Test
  public void aRecordingThatFailsTheCheckIsNotSent() throws Exception {
    startQueues(standIn);
    User viewer = new UserBuilder().setId(User.Type.FACEBOOK, "1").setName("Ann Lee").build();
    // The no-op increment keeps the counters from touching the null collaborators they were built
    // with.
    UiCounters counters = new UiCounters(null, null) {
      @Override
      public synchronized void increment(String counter) {
      }
    };
    // No length: the check refuses it.
    new OrcaVoipMessageCreator(new OfflineThreadingIdGenerator(), uploads,
        new OutgoingMessageFactory(() -> viewer), counters, sendMessageManager,
        RuntimeEnvironment.getApplication(), () -> viewer, new MediaResourceUtil())
        .sendVoicemail(Uri.parse("file:///voicemail.mp3"), 0L, 2L);
    sendMessageManager.sendMessage(pending, "webrtc_incall_activity", "voicemail");

    Message sent = awaitStored(null, MessageType.REGULAR);
    assertEquals("6420000001", sent.offlineThreadingId);
    assertEquals(1, storedMessages().size());
  }

  @Test
  public void aSendTheServerCantTakeLeavesThePendingOneFailed() throws Exception {
    // Created and stopped at once, so the web handler's requests go to a server that is no longer
    // running.
    StandInServerProcess gone = new StandInServerProcess();
    gone.stop();
    startQueues(gone);

    sendMessageManager.sendMessage(pending, "webrtc_incall_activity", "voicemail");

    // The pending copy stays under its own id and becomes a failed send with error type OTHER.
    Message failed = awaitStored("6420000001", MessageType.FAILED_SEND);
    assertEquals(SendErrorType.OTHER, failed.sendError.type);
    assertEquals(1, storedMessages().size());
    // The cache can lag behind the database, so it is checked up to 100 times, 20 ms apart, before
    // the final assertions.
    for (int i = 0; i < 100 && cachedMessage("6420000001").type != MessageType.FAILED_SEND; i++) {
      Thread.sleep(20);
    }
    assertEquals(MessageType.FAILED_SEND, cachedMessage("6420000001").type);
    assertTrue(cachedMessage("6420000001").sendError != null);
  }
}
