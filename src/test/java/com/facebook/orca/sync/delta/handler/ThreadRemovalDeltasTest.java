/*
 * Stores four threads with fbids 1 to 4, sends one payload of four thread-level deltas through the
 * messages sync DELTA_FETCH operation, then checks which threads still have data. Each delta
 * targets a different thread, so each outcome is seen on its own. Fbid 1 gets a delete, 2 thread
 * action 1, 3 a move to folder 2, and 4 thread action 3. The injector uses
 * MessagesSyncServiceHandlerTest.SignedInModule, whose logged-in user is null.
 */
package com.facebook.orca.sync.delta.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadAction;
import com.facebook.messaging.sync.model.thrift.DeltaThreadDelete;
import com.facebook.messaging.sync.model.thrift.DeltaThreadFolder;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.MessagesSyncModule;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.orca.sync.service.MessagesSyncServiceHandlerTest;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deltas that take threads away, run through the messages sync queue: a thread delete, a thread
 * action 1 and a move to a folder other than 1 remove the stored thread; another action keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadRemovalDeltasTest {
  /**
   * Builds the thrift thread key for a fbid, matching ThreadKey.fromThreadFbId for the same value.
   */
  private static com.facebook.messaging.sync.model.thrift.ThreadKey thriftKey(long fbid) {
    return new com.facebook.messaging.sync.model.thrift.ThreadKey(null, fbid);
  }

  /**
   * Seeds one thread with id 't_' plus the fbid and a single message 'm_' plus the fbid at 1000
   * ms, e.g. fbid 3 gives thread t_3 and message m_3; no folder or participants are set.
   */
  private static void store(DbInsertThreadsHandler db, long fbid) {
    ThreadKey threadKey = ThreadKey.fromThreadFbId(fbid);
    db.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        Message.newBuilder().setMessageId("m_" + fbid).setThreadKey(threadKey).setText("hi")
            .setTimestampMs(1000L).build(),
        null,
        ThreadSummary.newBuilder().setThreadKey(threadKey).setThreadId("t_" + fbid).build(),
        0L), 1L);
  }

  @Test
  public void removalDeltasTakeTheirThreadsAway() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            MessagesSyncServiceHandlerTest.SignedInModule.class, MessagesSyncModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    DbInsertThreadsHandler db = DbInsertThreadsHandler.getInstance(injector);
    // Stores fbids 1 through 4 inclusive, one thread each.
    for (long fbid = 1; fbid <= 4; fbid++) {
      store(db, fbid);
    }

    // Builds the deltas in list order with first sequence id 200; only thread 4's delta is
    // expected to leave its thread in place.
    SyncPayload payload = new SyncPayload(ImmutableList.of(
        new DeltaWrapper(DeltaWrapper.DELTA_THREAD_DELETE,
            new DeltaThreadDelete(ImmutableList.of(thriftKey(1)))),
        new DeltaWrapper(DeltaWrapper.DELTA_THREAD_ACTION, new DeltaThreadAction(thriftKey(2), 1)),
        new DeltaWrapper(DeltaWrapper.DELTA_THREAD_FOLDER, new DeltaThreadFolder(thriftKey(3), 2)),
        new DeltaWrapper(DeltaWrapper.DELTA_THREAD_ACTION, new DeltaThreadAction(thriftKey(4), 3))),
        200L, null, null);
    // Waits up to ten seconds for the batch, so the reads below see every delta applied.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(MessagesSyncOperationTypes.DELTA_FETCH,
            new SyncOperationParamsUtil().createPayloadParams(payload))
        .start().get(10, TimeUnit.SECONDS);

    DbFetchThreadHandler stored = DbFetchThreadHandler.getInstance(injector);
    // Threads 1, 2 and 3 must report no stored data; the assertion message names the fbid that
    // failed.
    for (long fbid = 1; fbid <= 3; fbid++) {
      assertFalse("thread " + fbid,
          stored.fetchThread(ThreadKey.fromThreadFbId(fbid), 1).disposition.hasData);
    }
    // Thread action 3 leaves thread 4 stored, which also shows that the removals above did not
    // touch other threads.
    assertTrue(stored.fetchThread(ThreadKey.fromThreadFbId(4), 1).disposition.hasData);
  }
}
