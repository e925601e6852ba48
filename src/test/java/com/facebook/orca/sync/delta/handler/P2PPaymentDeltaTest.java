/*
 * Seeds a two-person thread with fbid 7 and one old message, then sends a single P2P payment delta
 * through the messages sync DELTA_FETCH operation. It reads the thread back and looks for the
 * payment among its messages. It reuses MessageDeltasTest.SignedInModule, so the viewer is user 1
 * and the payment's actor, user 2, is the other participant. The operation is awaited before the
 * read, so the checks see the applied delta.
 */
package com.facebook.orca.sync.delta.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.facebook.base.app.FbApplicationModule;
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
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaP2PPaymentMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.FetchThreadResult;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.MessagesSyncModule;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A payment delta of a stored thread, run through the messages sync queue: the payment is stored in
 * the thread as a message from the participant who sent it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class P2PPaymentDeltaTest {
  /**
   * Local key for fbid 7; the thrift key in the payload uses the same fbid, so the delta targets
   * this stored thread.
   */
  private static final ThreadKey THREAD = ThreadKey.fromThreadFbId(7L);

  /**
   * Builds a participant keyed by a Facebook id and named 'U' plus the id; used to seed both
   * members, 1 and 2.
   */
  private static ThreadParticipant participant(String fbid) {
    return new ThreadParticipantBuilder()
        .setParticipantInfo(new ParticipantInfo(new UserKey(User.Type.FACEBOOK, fbid), "U" + fbid))
        .build();
  }

  @Test
  public void paymentIsStoredAsAMessageOfItsSender() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // Same injector setup as MessageDeltasTest, built fresh for this test.
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            MessageDeltasTest.SignedInModule.class, MessagesSyncModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // Stores thread t_7 in the inbox with message m_old at 1000 ms, so the payment arriving at
    // 2000 ms is the newer message.
    DbInsertThreadsHandler.getInstance(injector).insertNewMessage(new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        Message.newBuilder().setMessageId("m_old").setThreadKey(THREAD).setText("old")
            .setTimestampMs(1000L).build(),
        null,
        ThreadSummary.newBuilder().setThreadKey(THREAD).setThreadId("t_7")
            .setFolderName(FolderName.INBOX)
            .setParticipants(ImmutableList.of(participant("1"), participant("2")))
            .setOtherParticipants(ImmutableList.of(participant("2")))
            .build(),
        0L), 1L);

    // Builds one payment delta with message id 'pay', actor 2 and 2000 ms in both timestamp slots,
    // inside a payload whose first sequence id is 300.
    SyncPayload payload = new SyncPayload(ImmutableList.of(
        new DeltaWrapper(DeltaWrapper.DELTA_P2P_PAYMENT_MESSAGE, new DeltaP2PPaymentMessage(
            new MessageMetadata(new com.facebook.messaging.sync.model.thrift.ThreadKey(null, 7L),
                "pay", 2000L, 2L, 2000L, false, null, ImmutableList.<String>of()),
            55L))),
        300L, null, null);
    // Blocks up to ten seconds for the operation; a failure or timeout throws and fails the test.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(MessagesSyncOperationTypes.DELTA_FETCH,
            new SyncOperationParamsUtil().createPayloadParams(payload))
        .start().get(10, TimeUnit.SECONDS);

    FetchThreadResult stored = DbFetchThreadHandler.getInstance(injector).fetchThread(THREAD, 10);
    // Scans all stored messages for 'm_pay', the delta's id 'pay' under the 'm_' prefix. The
    // variable stays null if no such message exists, which assertNotNull then reports.
    Message payment = null;
    for (Message message : stored.messagesCollection.getMessages()) {
      if ("m_pay".equals(message.id)) {
        payment = message;
      }
    }
    assertNotNull(payment);
    // The sender comes from the delta's actor 2, and the stored timestamp is the delta's 2000 ms.
    assertEquals(new UserKey(User.Type.FACEBOOK, "2"), payment.senderInfo.getUserKey());
    assertEquals(2000L, payment.timestampMs);
  }
}
