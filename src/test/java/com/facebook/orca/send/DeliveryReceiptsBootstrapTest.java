/*
 * Builds a handler chain with the cache handler in front of the web handler, whose requests go to
 * a local test server that is started before each test and stopped after it. The test seeds a
 * threads cache with one group thread whose participants are users 1 and 2, and preloads the
 * server's answer for the delivery receipts path. It then runs the bootstrapping fetch through the
 * chain and reads the cached summary back. The cache link is the only handler given threadsCache,
 * so the participant updates checked at the end must come through it.
 */
package com.facebook.orca.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.TerminatingHandler;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.cache.CacheServiceHandler;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.orca.protocol.WebServiceHandler;
import com.facebook.orca.protocol.methods.SendMessageMethod;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchDeliveryReceiptsResult;
import com.facebook.orca.threads.ThreadParticipantUtils;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * fetch_bootstrapping_delivery_receipts (SendStatesExperienceInitializer) asks the server for the
 * receipts of the viewer's threads and marks the cached threads' participants with the last
 * message delivered to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryReceiptsBootstrapTest {
  private StandInServerProcess standIn;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
  }

  @After
  public void tearDown() {
    standIn.stop();
  }

  /**
   * A participant whose user key id and display name are both the given id.
   */
  private static ThreadParticipant participant(String id) {
    return new ThreadParticipantBuilder()
        .setParticipantInfo(new ParticipantInfo(new UserKey(User.Type.FACEBOOK, id), id))
        .build();
  }

  @Test
  public void receiptsReachTheCachedThreadsParticipants() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ThreadKey threadKey = ThreadKey.fromThreadFbId(42L);
    ThreadsCache threadsCache = new ThreadsCache();
    // User 2 appears in both lists, so the test can check that one receipt reaches the same user
    // in each list.
    threadsCache.updateThreadSummary(ThreadSummary.newBuilder()
        .setThreadKey(threadKey)
        .setFolderName(FolderName.INBOX)
        .setParticipants(ImmutableList.of(participant("1"), participant("2")))
        .setOtherParticipants(ImmutableList.of(participant("2")))
        .build(), 0L);
    LocalFbBroadcastManager broadcastManager = new LocalFbBroadcastManager(app);
    // The handler is built around user 1's key, the participant that is expected to stay without a
    // receipt.
    CacheServiceHandler cache = new CacheServiceHandler(null, new CacheInsertThreadsHandler(
        threadsCache, new ThreadDisplayCache(() -> null), null,
        new ThreadParticipantUtils(new UserKey(User.Type.FACEBOOK, "1")), null, null, null, null,
        broadcastManager, new MessagesBroadcaster(broadcastManager), null, null), threadsCache);
    WebServiceHandler web = new WebServiceHandler(
        standIn.newMethodRunner(new ObjectMapper()), null, null, null, new SendMessageMethod(),
        null, null, null);
    // Operations pass through in this order: cache, then web, then the terminating handler.
    BlueServiceHandler chain =
        new FilterChainLink(cache, new FilterChainLink(web, new TerminatingHandler()));
    // Two threads come back: thread 42, which is cached, with one receipt for user 2, and thread
    // 43, which isn't cached, with none. The thread that isn't cached must not stop the update of
    // the cached one.
    standIn.send("PUT", "/me/delivery_receipts", "{\"data\":[{\"thread_key\":\"GROUP:42\","
        + "\"receipts\":[{\"user_id\":\"2\",\"message_id\":\"mid.7\"}]},"
        + "{\"thread_key\":\"GROUP:43\",\"receipts\":[]}]}");

    OperationResult result = chain.handleOperation(new OperationParams(
        OperationTypes.FETCH_BOOTSTRAPPING_DELIVERY_RECEIPTS, new Bundle()));

    assertTrue(result.isSuccess());
    // The result has one entry per thread in the answer, including the empty one for thread 43,
    // which makes 2.
    assertEquals(2, ((FetchDeliveryReceiptsResult) result.getResultData()).deliveryReceipts.size());
    ThreadSummary updated = threadsCache.getThreadSummary(threadKey);
    // Participant 2 is index 0 of otherParticipants and index 1 of participants. Participant 1 got
    // no receipt, so its value stays null.
    assertEquals("mid.7", updated.otherParticipants.get(0).getLastDeliveredMessageId());
    assertEquals("mid.7", updated.participants.get(1).getLastDeliveredMessageId());
    assertEquals(null, updated.participants.get(0).getLastDeliveredMessageId());
  }
}
