package com.facebook.offlinemode.executor;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the service operations of actions the viewer takes (likes, saves, ...) so that callers
 * need not care whether the device is online: the operation is started at once and its result
 * future handed back.
 */
@Singleton
public class OfflineObliviousOperationsExecutor {
  private static OfflineObliviousOperationsExecutor instance;

  @Inject
  public OfflineObliviousOperationsExecutor() {
  }

  public static OfflineObliviousOperationsExecutor getInstance(InjectorLike injector) {
    synchronized (OfflineObliviousOperationsExecutor.class) {
      if (instance == null) {
        instance = new OfflineObliviousOperationsExecutor();
      }
      return instance;
    }
  }

  public ListenableFuture<OperationResult> execute(BlueServiceOperationFactory.Operation operation) {
    return operation.start();
  }
}
