/*
 * Builds a Robolectric injector with the messages sync module and seeds the database with one
 * group thread that holds one message and three participants. It then pushes a five-delta payload
 * through the DELTA_FETCH operation and reads the thread back. The operation is awaited before any
 * read, so every assertion sees the database after the whole batch was applied. The nested module
 * is also installed by P2PPaymentDeltaTest, so changes to its bindings reach both tests.
 */
package com.facebook.orca.sync.delta.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.time.TimeModule;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.database.userchecker.DbUserCheckerModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.push.mqtt.MqttPushModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaMessageDelete;
import com.facebook.messaging.sync.model.thrift.DeltaNewMessage;
import com.facebook.messaging.sync.model.thrift.DeltaParticipantLeftGroupThread;
import com.facebook.messaging.sync.model.thrift.DeltaVideoCall;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.MessagesSyncModule;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Message deltas of a stored group thread, run through the messages sync queue: a new message, a
 * sticker and a missed video call are stored in the thread as its participants sent them, a deleted message
 * goes, and a participant who left is dropped from the thread with a message that says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDeltasTest {
  /**
   * Local key for thread fbid 7. Every thrift thread key in this file uses the same fbid, so the
   * deltas land on this stored thread.
   */
  private static final ThreadKey THREAD = ThreadKey.fromThreadFbId(7L);

  /** The other app modules the queue needs, as the sync queue's test has them, signed in as 1. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the same module list as MessagesSyncServiceHandlerTest.SignedInModule; the two
      // differ only in the viewer bound below.
      installModule(LoggedInUserModule.class);
      installModule(DbUserCheckerModule.class);
      installModule(ErrorReportingModule.class);
      installModule(BlueServiceOperationModule.class);
      installModule(MqttPushModule.class);
      installModule(GraphQLQueryExecutorModule.class);
      installModule(DbThreadCheckerModule.class);
      installModule(TimeModule.class);
      // Binds a real user with id 1, which is the same fbid as the first seeded participant. That
      // module instead binds the logged-in user to null. Every call to the provider returns this
      // one instance.
      User viewer = new UserBuilder().setId(User.Type.FACEBOOK, "1").setName("Ann").build();
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> viewer);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  /**
   * Builds a participant keyed by a Facebook user id, named 'U' followed by the id, e.g. '2' gives
   * 'U2'. The deltas' actor ids 2 and 3 match these keys.
   */
  private static ThreadParticipant participant(String fbid) {
    return new ThreadParticipantBuilder()
        .setParticipantInfo(new ParticipantInfo(new UserKey(User.Type.FACEBOOK, fbid), "U" + fbid))
        .build();
  }

  /**
   * Builds thrift metadata for a delta in thread fbid 7 from the given actor. The timestamp fills
   * two constructor slots, and the remaining fields are false, null and an empty list. Message ids
   * here are bare, e.g. 'new', while the stored message is looked up below as 'm_new'.
   */
  private static MessageMetadata metadata(String messageId, long actor, long timestamp) {
    return new MessageMetadata(new com.facebook.messaging.sync.model.thrift.ThreadKey(null, 7L),
        messageId, timestamp, actor, timestamp, false, null, ImmutableList.<String>of());
  }

  @Test
  public void messageDeltasChangeTheStoredThread() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // Combines the signed-in module, the messages sync module and explicit app type and
    // application modules into one injector; every handler below is fetched from it.
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            SignedInModule.class, MessagesSyncModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    DbInsertThreadsHandler db = DbInsertThreadsHandler.getInstance(injector);
    // Seeds thread t_7 in the inbox with message m_old at 1000 ms and participants 1, 2 and 3, of
    // which 2 and 3 are the others. The left-group delta below relies on participant 3 being
    // present.
    db.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        Message.newBuilder().setMessageId("m_old").setThreadKey(THREAD).setText("old")
            .setTimestampMs(1000L).build(),
        null,
        ThreadSummary.newBuilder().setThreadKey(THREAD).setThreadId("t_7")
            .setFolderName(FolderName.INBOX)
            .setParticipants(ImmutableList.of(participant("1"), participant("2"), participant("3")))
            .setOtherParticipants(ImmutableList.of(participant("2"), participant("3")))
            .build(),
        0L), 1L);

    // Puts five deltas in one payload with first sequence id 300, in list order. They are a text
    // from actor 2, a sticker from actor 1, a missed video call from actor 2, a delete of message
    // 'old', and actor 3 leaving at 4000 ms, the latest timestamp in the batch.
    SyncPayload payload = new SyncPayload(ImmutableList.of(
        new DeltaWrapper(DeltaWrapper.DELTA_NEW_MESSAGE,
            new DeltaNewMessage(metadata("new", 2L, 2000L), "hello", null, null, null)),
        new DeltaWrapper(DeltaWrapper.DELTA_NEW_MESSAGE,
            new DeltaNewMessage(metadata("sticker", 1L, 2500L), null, 369L, null, null)),
        new DeltaWrapper(DeltaWrapper.DELTA_VIDEO_CALL,
            new DeltaVideoCall(metadata("call", 2L, 3000L), false)),
        new DeltaWrapper(DeltaWrapper.DELTA_MESSAGE_DELETE,
            new DeltaMessageDelete(new com.facebook.messaging.sync.model.thrift.ThreadKey(null, 7L),
                ImmutableList.of("old"))),
        new DeltaWrapper(DeltaWrapper.DELTA_PARTICIPANT_LEFT_GROUP_THREAD,
            new DeltaParticipantLeftGroupThread(metadata("left", 3L, 4000L), 3L))),
        300L, null, null);
    // Runs the payload through DELTA_FETCH and blocks for up to ten seconds, so the fetch below
    // sees the applied batch; a timeout or failure throws and fails the test.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(MessagesSyncOperationTypes.DELTA_FETCH,
            new SyncOperationParamsUtil().createPayloadParams(payload))
        .start().get(10, TimeUnit.SECONDS);

    // Reads the thread back and indexes its messages by id; if two messages shared an id, only the
    // last one seen would be kept.
    FetchThreadResult stored = DbFetchThreadHandler.getInstance(injector).fetchThread(THREAD, 10);
    Map<String, Message> messages = new HashMap<String, Message>();
    for (Message message : stored.messagesCollection.getMessages()) {
      messages.put(message.id, message);
    }
    // The delete delta named 'old' removed the stored 'm_old', and each delta's id appears with
    // the 'm_' prefix, e.g. 'new' is stored as 'm_new'.
    assertFalse(messages.containsKey("m_old"));
    assertEquals("hello", messages.get("m_new").text);
    assertEquals(new UserKey(User.Type.FACEBOOK, "2"),
        messages.get("m_new").senderInfo.getUserKey());
    // The sticker delta's numeric id 369 is stored as the string '369'.
    assertEquals("369", messages.get("m_sticker").stickerId);
    assertEquals(MessageType.MISSED_VIDEO_CALL, messages.get("m_call").type);
    // The participant-left delta also becomes a REMOVE_MEMBERS message in the thread.
    assertEquals(MessageType.REMOVE_MEMBERS, messages.get("m_left").type);
    // Three seeded participants minus actor 3 leaves two. The last activity time is 4000 ms, the
    // left delta's timestamp, rather than the seed's 1000 or any earlier delta's time.
    assertEquals(2, stored.threadSummary.participants.size());
    assertEquals(4000L, stored.threadSummary.lastActivityTimestampMs);
    for (ThreadParticipant participant : stored.threadSummary.participants) {
      assertTrue(!participant.getUserKey().equals(new UserKey(User.Type.FACEBOOK, "3")));
    }
    // A message built without the thread's summary keeps the delta's time as its sent time.
    assertEquals(5000L, MessageFromDeltaFactory.getInstance(injector).fromNewMessageDelta(
        new DeltaNewMessage(metadata("x", 2L, 5000L), "hi", null, null, null), null).sentTimestampMs);
  }
}
