/*
 * Builds an injector from BlueServiceOperationModule and MessagesServiceModule and starts one
 * PUSH_TRACE_CONFIRMATION operation with an empty Bundle through its BlueServiceOperationFactory.
 * The future is expected to fail within ten seconds. Its ExecutionException must carry a
 * ServiceException whose error code is API_ERROR.
 */
package com.facebook.orca.push.fbpushdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.orca.server.module.MessagesServiceModule;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push trace confirmation goes to the push trace queue MessagesServiceModule registers, and
 * fails there with an API error, as no server method confirms a traced push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTraceServiceHandlerTest {
  @Test
  public void confirmationFailsWithAnApiError() throws Exception {
    // A new injector for this test alone. FbAppTypeModule supplies a development, debug-signed app
    // type, and FbApplicationModule the Robolectric application.
    BlueServiceOperationFactory operations = BlueServiceOperationFactory.getInstance(
        FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
            ImmutableList.<Class<? extends Module>>of(
                BlueServiceOperationModule.class, MessagesServiceModule.class),
            new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
                IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
            new FbApplicationModule(RuntimeEnvironment.getApplication())));
    try {
      // get waits at most ten seconds, so a queue that never answers ends in a TimeoutException
      // instead of blocking the test.
      operations.newInstance(PushTraceServiceHandler.PUSH_TRACE_CONFIRMATION, new Bundle())
          .start().get(10, TimeUnit.SECONDS);
      // Reached only if the future succeeds.
      fail("a push trace was confirmed without a server method");
    } catch (ExecutionException e) {
      // The queue's failure arrives as the cause of the ExecutionException. A cause of any other
      // type throws ClassCastException here, which also fails the test.
      assertEquals(ErrorCode.API_ERROR, ((ServiceException) e.getCause()).getErrorCode());
    }
  }
}
