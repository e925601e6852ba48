/*
 * Builds a near-full app injector. SignedInModule installs the library modules, PaymentsSyncModule
 * adds the payments sync queue, and FbAppTypeModule fixes which Product the app reports.
 * pushDeltas starts a PAYMENTS_DELTAS operation through BlueServiceOperationFactory and blocks on
 * its future. A refusal inside the queue therefore comes back as an ExecutionException from get.
 * The one test builds the injector for FB4A and expects that refusal.
 */
package com.facebook.messaging.payment.sync.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.database.userchecker.DbUserCheckerModule;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.messaging.payment.PaymentModule;
import com.facebook.messaging.payment.sync.PaymentsSyncModule;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentNoOp;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.PaymentSyncPayload;
import com.facebook.push.mqtt.MqttPushModule;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pushed payments deltas go through the payments sync queue PaymentsSyncModule registers, which
 * refuses them outside Messenger's neue mode with the payments sync gatekeeper on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentsSyncServiceHandlerTest {
  /** What other app modules bind: queues, push, GraphQL, payments db, user, sign-in, db check. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      installModule(DbUserCheckerModule.class);
      installModule(ErrorReportingModule.class);
      installModule(BlueServiceOperationModule.class);
      installModule(MqttPushModule.class);
      installModule(GraphQLQueryExecutorModule.class);
      installModule(DbThreadCheckerModule.class);
      installModule(TimeModule.class);
      installModule(PaymentModule.class);
      // The provider returns null, so no signed-in User object exists in this injector.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      // AuthComponent is likewise bound to a provider that returns null.
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  private static FbInjector injector(Product product) {
    Application application = RuntimeEnvironment.getApplication();
    // Only product differs between calls. The name, version string, audience, signature type and
    // flag are fixed.
    return FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, PaymentsSyncModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", product, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  private static void pushDeltas(FbInjector injector) throws Exception {
    // A payload of two identical no-op deltas. The remaining constructor arguments are fixed
    // values.
    PaymentSyncPayload payload = new PaymentSyncPayload(ImmutableList.of(
        new DeltaPaymentWrapper(DeltaPaymentWrapper.DELTA_PAYMENT_NO_OP, new DeltaPaymentNoOp(1)),
        new DeltaPaymentWrapper(DeltaPaymentWrapper.DELTA_PAYMENT_NO_OP, new DeltaPaymentNoOp(1))),
        100L, null, null);
    // SyncOperationParamsUtil turns the payload into the params the queue expects.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(PaymentsSyncOperationTypes.PAYMENTS_DELTAS,
            new SyncOperationParamsUtil().createPayloadParams(payload))
        .start().get(10, TimeUnit.SECONDS);
  }

  @Test
  public void deltasAreRefusedOutsideMessenger() throws Exception {
    FbInjector injector = injector(Product.FB4A);
    try {
      pushDeltas(injector);
      // Reached only if the operation finished without error.
      fail("payments deltas were applied outside Messenger");
    } catch (ExecutionException expected) {
      // String.valueOf gives "null" for a missing cause instead of throwing. The cause's text is
      // both the failure message and the text searched.
      assertTrue(String.valueOf(expected.getCause()),
          String.valueOf(expected.getCause()).contains("Payments sync protocol disabled"));
    }
  }
}
