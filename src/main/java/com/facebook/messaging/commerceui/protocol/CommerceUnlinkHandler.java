/*
 * Runs UnlinkBusinessMethod through the SingleMethodRunner on the injected executor and returns
 * the future at once. The runner's result, null for this method, completes the future; any
 * exception from the call fails it instead.
 */
package com.facebook.messaging.commerceui.protocol;

import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Turns off a business's updates to the viewer (UnlinkBusinessMethod), off the calling thread.
 * The future fails with the server's error when the server refuses.
 */
public class CommerceUnlinkHandler {
  private final SingleMethodRunner singleMethodRunner;
  private final UnlinkBusinessMethod unlinkBusinessMethod;
  private final ListeningExecutorService backgroundExecutor;

  /**
   * Creates a new handler on each call, wiring the runner, the method and the default executor
   * from the injector.
   */
  public static CommerceUnlinkHandler getInstance(InjectorLike injector) {
    return new CommerceUnlinkHandler(
        SingleMethodRunnerImpl.getInstance(injector),
        UnlinkBusinessMethod.getInstance(injector),
        
            ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public CommerceUnlinkHandler(
      SingleMethodRunner singleMethodRunner,
      UnlinkBusinessMethod unlinkBusinessMethod,
      ListeningExecutorService backgroundExecutor) {
    this.singleMethodRunner = singleMethodRunner;
    this.unlinkBusinessMethod = unlinkBusinessMethod;
    this.backgroundExecutor = backgroundExecutor;
  }

  /**
   * Each call submits its own task, so two calls for the same id send two requests.
   */
  public ListenableFuture<Void> unlinkBusiness(final String businessId) {
    return backgroundExecutor.submit(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs on the executor rather than on the caller's thread.
        return singleMethodRunner.run(unlinkBusinessMethod, businessId);
      }
    });
  }
}
