/*
 * Builds an injector from the signed-in module and MessagesSyncModule and runs a one-delta payload
 * through the DELTA_FETCH operation. It then reads the stored sequence id back through
 * MessagesSyncDbHandler. The nested module is also installed by ThreadRemovalDeltasTest, so
 * changes to its bindings affect that test too.
 */
package com.facebook.orca.sync.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.time.TimeModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.database.userchecker.DbUserCheckerModule;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.sync.model.thrift.DeltaNoOp;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.SyncPayload;
import com.facebook.orca.sync.MessagesSyncDbHandler;

import com.facebook.orca.sync.MessagesSyncModule;
import com.facebook.push.mqtt.MqttPushModule;

import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deltas of the messages sync queue go through the queue MessagesSyncModule registers: a run of
 * no-ops moves the stored sequence id past the ids it covers, so the next payload follows on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesSyncServiceHandlerTest {
  /** What other app modules bind: queues, push, GraphQL, user, sign-in, error reports, db check. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the modules the sync queue's dependencies come from;
      // MessageDeltasTest.SignedInModule installs the same list.
      installModule(LoggedInUserModule.class);
      installModule(DbUserCheckerModule.class);
      installModule(ErrorReportingModule.class);
      installModule(BlueServiceOperationModule.class);
      installModule(MqttPushModule.class);
      installModule(GraphQLQueryExecutorModule.class);
      installModule(DbThreadCheckerModule.class);
      installModule(TimeModule.class);
      // The logged-in user resolves to null here, unlike MessageDeltasTest's module, which binds
      // user 1.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  @Test
  public void aRunOfNoOpsMovesTheSequenceIdPastTheIdsItCovers() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // Builds a fresh injector for this test with a debug, development app type.
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, MessagesSyncModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // A single no-op delta built with 5, in a payload whose first sequence id is 100.
    SyncPayload payload = new SyncPayload(
        ImmutableList.of(new DeltaWrapper(DeltaWrapper.DELTA_NO_OP, new DeltaNoOp(5))),
        100L, null, null);

    // Waits up to ten seconds for the operation to finish before the sequence id is read.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(MessagesSyncOperationTypes.DELTA_FETCH,
            new SyncOperationParamsUtil().createPayloadParams(payload))
        .start().get(10, TimeUnit.SECONDS);

    // Expects 104, which is 100 + 5 - 1. The no-op covers ids 100 through 104 and the stored id is
    // the last one covered, so a following payload would begin at 105.
    assertEquals(104L, MessagesSyncDbHandler.getInstance(injector).getSequenceId());
  }
}
