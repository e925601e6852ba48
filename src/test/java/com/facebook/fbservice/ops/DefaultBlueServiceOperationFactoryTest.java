/*
 * Tests DefaultBlueServiceOperationFactory: an operation type is looked up in a
 * BlueServiceRegistry to find its queue annotation, the queue is mapped to a BlueServiceHandler,
 * and here that handler is a PlatformOperationHandler dispatching by type to a set of
 * PlatformOperations. setUp wires a factory by hand with a lambda that knows only
 * PlatformTestQueue; one test builds it through the injector from PlatformTestModule instead. The
 * tests follow each outcome to the caller's future: success data, error results, thrown exceptions
 * mapped to error codes, cancellation of a queued operation, and a type with no queue.
 */
package com.facebook.fbservice.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.http.protocol.ApiException;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.platform.common.server.AbstractPlatformOperation;
import com.facebook.platform.common.server.PlatformOperation;
import com.facebook.platform.common.server.PlatformOperationHandler;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.ConnectException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Operations started through the factory reach PlatformOperationHandler (the handler of their
 * queue), and what it gives back, or how it fails, reaches the caller's future.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultBlueServiceOperationFactoryTest {
  /**
   * Names the test queue; it keys both the handler binding and the registry entries, and needs
   * runtime retention so the injector can read it by reflection.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface PlatformTestQueue {}

  private static final OperationType ECHO = new OperationType("platform_test_echo");
  private static final OperationType REFUSE = new OperationType("platform_test_refuse");
  /**
   * UNHANDLED is routed to the queue but no operation handles it, while UNROUTED is never
   * registered with any queue.
   */
  private static final OperationType UNHANDLED = new OperationType("platform_test_unhandled");
  private static final OperationType UNROUTED = new OperationType("platform_test_unrouted");
  private static final OperationType SERVER_REFUSES = new OperationType("platform_test_api_error");
  private static final OperationType NOTHING_ANSWERS = new OperationType("platform_test_offline");
  private static final OperationType WAIT = new OperationType("platform_test_wait");

  private DefaultBlueServiceOperationFactory factory;
  /**
   * The WAIT operation blocks on this latch, so one operation occupies the queue while another
   * waits behind it; JUnit makes a new instance per test, so each test gets a fresh latch.
   */
  private final CountDownLatch release = new CountDownLatch(1);

  /** Binds PlatformOperationHandler to the test queue and routes ECHO to it, as modules do. */
  public static class PlatformTestModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the module the injected BlueServiceOperationFactory comes from; the handler for
      // the queue is bound under the annotation.
      installModule(BlueServiceOperationModule.class);
      bind(BlueServiceHandler.class)
          .annotatedWith(PlatformTestQueue.class)
          .toInstance(new PlatformOperationHandler(ImmutableSet.of(echoOperation())));
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Registration runs in onInjectorReady, after the injector is built, because it takes the
      // registry from that injector.
      BlueServiceRegistry.getInstance(injector).register(ECHO, PlatformTestQueue.class);
    }
  }

  private static PlatformOperation echoOperation() {
    return new AbstractPlatformOperation(ECHO) {
      @Override
      public OperationResult handleOperation(OperationParams params) {
        return OperationResult.forSuccess(params.getBundle().getString("text"));
      }
    };
  }

  @Before
  public void setUp() {
    // A new handler and registry are built for each test, so no registration from one test reaches
    // another.
    PlatformOperation echo = echoOperation();
    PlatformOperation refuse = new AbstractPlatformOperation(REFUSE) {
      @Override
      public OperationResult handleOperation(OperationParams params) {
        return OperationResult.forError(ErrorCode.API_ERROR, "refused");
      }
    };
    PlatformOperation serverRefuses = new AbstractPlatformOperation(SERVER_REFUSES) {
      @Override
      public OperationResult handleOperation(OperationParams params) throws Exception {
        // Wrapped in ExecutionException the way a failed future would report it; the test below
        // expects the ApiException inside to become API_ERROR with the ApiErrorResult attached.
        throw new ExecutionException(new ApiException(new ApiErrorResult(1161, "Budget", null)));
      }
    };
    PlatformOperation nothingAnswers = new AbstractPlatformOperation(NOTHING_ANSWERS) {
      @Override
      public OperationResult handleOperation(OperationParams params) throws Exception {
        // Expected to reach the caller as CONNECTION_FAILURE.
        throw new ConnectException("Connection refused");
      }
    };
    PlatformOperation waits = new AbstractPlatformOperation(WAIT) {
      @Override
      public OperationResult handleOperation(OperationParams params) throws Exception {
        // Waits at most five seconds, so a test that never counts the latch down still ends.
        release.await(5, TimeUnit.SECONDS);
        return OperationResult.forSuccess("done");
      }
    };
    final BlueServiceHandler handler = new PlatformOperationHandler(
        ImmutableSet.of(echo, refuse, serverRefuses, nothingAnswers, waits));
    BlueServiceRegistry registry = new BlueServiceRegistry();
    registry.register(ECHO, PlatformTestQueue.class);
    registry.register(REFUSE, PlatformTestQueue.class);
    registry.register(UNHANDLED, PlatformTestQueue.class);
    registry.register(SERVER_REFUSES, PlatformTestQueue.class);
    registry.register(NOTHING_ANSWERS, PlatformTestQueue.class);
    registry.register(WAIT, PlatformTestQueue.class);
    // The lambda gives the handler for PlatformTestQueue and null for any other queue.
    factory = new DefaultBlueServiceOperationFactory(
        registry, queue -> queue == PlatformTestQueue.class ? handler : null);
  }

  @Test
  public void resultOfTheHandlerReachesTheFuture() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putString("text", "hello");

    // get with a timeout keeps a hung operation from blocking the test run.
    OperationResult result = factory.newInstance(ECHO, bundle).start().get(5, TimeUnit.SECONDS);

    assertTrue(result.isSuccess());
    assertEquals("hello", result.getResultDataString());
  }

  @Test
  public void injectedFactoryRunsTheHandlerBoundToTheQueue() throws Exception {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(PlatformTestModule.class));
    Bundle bundle = new Bundle();
    bundle.putString("text", "from the queue");

    // The factory comes from the injector, so routing rests on PlatformTestModule's registration
    // and binding, not on the hand-built registry.
    OperationResult result = BlueServiceOperationFactory.getInstance(injector)
        .newInstance(ECHO, bundle)
        .start()
        .get(5, TimeUnit.SECONDS);

    assertEquals("from the queue", result.getResultDataString());
  }

  @Test
  public void handlerThrowingFailsTheFutureWithServiceException() throws Exception {
    ServiceException e = failureOf(factory.newInstance(UNHANDLED, new Bundle()));

    assertEquals(ErrorCode.OTHER, e.getErrorCode());
    // The handler's complaint about an unknown operation reaches the caller as the result's error
    // description, with code OTHER.
    assertTrue(e.getResult().getErrorDescription().contains("Unknown operation"));
  }

  @Test
  public void failedResultIsServiceExceptionOrErrorCodeAsAsked() throws Exception {
    ServiceException e = failureOf(factory.newInstance(REFUSE, new Bundle()));
    assertEquals(ErrorCode.API_ERROR, e.getErrorCode());

    // BY_ERROR_CODE makes the future succeed with the failed result, so the caller checks
    // isSuccess and the error code itself.
    OperationResult result = factory
        .newInstance(REFUSE, new Bundle(), ErrorPropagation.BY_ERROR_CODE)
        .start()
        .get(5, TimeUnit.SECONDS);
    assertFalse(result.isSuccess());
    assertEquals(ErrorCode.API_ERROR, result.getErrorCode());
  }

  @Test
  public void serverRefusalIsAnApiErrorWithItsResultAndLostConnectionAConnectionFailure()
      throws Exception {
    ServiceException refused = failureOf(factory.newInstance(SERVER_REFUSES, new Bundle()));
    assertEquals(ErrorCode.API_ERROR, refused.getErrorCode());
    // The ApiErrorResult is carried twice, as the result's parcelable data and under the key
    // result in the error data, and both are the same instance.
    ApiErrorResult apiError = (ApiErrorResult) refused.getResult().getResultDataParcelable();
    assertEquals(1161, apiError.getErrorCode());
    assertSame(apiError, refused.getResult().getErrorData().get("result"));

    ServiceException offline = failureOf(factory.newInstance(NOTHING_ANSWERS, new Bundle()));
    assertEquals(ErrorCode.CONNECTION_FAILURE, offline.getErrorCode());
  }

  @Test
  public void cancellingAnOperationStillQueuedTakesItsProgressDown() throws Exception {
    // WAIT holds the queue, so the ECHO started next is still queued when it is cancelled.
    BlueServiceOperationFactory.OperationFuture running =
        factory.newInstance(WAIT, new Bundle()).start();
    // A one-cell array lets the anonymous indicator change a count the test reads; begin adds one
    // and stop takes one away, so 0 means each begin was matched by a stop.
    final int[] shown = new int[1];
    BlueServiceOperationFactory.OperationFuture queued = factory.newInstance(ECHO, new Bundle())
        .setProgressIndicator(new ProgressIndicator() {
          @Override
          public void beginShowingProgress() {
            shown[0]++;
          }

          @Override
          public void stopShowingProgress() {
            shown[0]--;
          }
        })
        .start();

    // Cancelling before releasing WAIT means ECHO never runs, so any progress shown when it was
    // started must be taken down by the cancel itself.
    queued.cancelOperation();
    release.countDown();
    running.get(5, TimeUnit.SECONDS);
    // Runs progress callbacks posted to the main looper before the count is checked.
    ShadowLooper.idleMainLooper();

    assertEquals(0, shown[0]);
  }

  @Test
  public void typeWithoutQueueFails() throws Exception {
    // failureOf already asserts a ServiceException, so reaching the end of this test is the check.
    failureOf(factory.newInstance(UNROUTED, new Bundle()));
  }

  /**
   * Starts the operation and returns the ServiceException its future fails with; a success, a
   * different cause or a five-second timeout fails the test.
   */
  private static ServiceException failureOf(BlueServiceOperationFactory.Operation operation)
      throws Exception {
    try {
      operation.start().get(5, TimeUnit.SECONDS);
    } catch (ExecutionException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ServiceException);
      return (ServiceException) e.getCause();
    }
    // Reached only when get returned normally; fail always throws, and the return is there to
    // satisfy the compiler.
    fail("the operation did not fail");
    return null;
  }
}
