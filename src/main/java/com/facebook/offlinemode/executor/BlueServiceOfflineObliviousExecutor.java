/*
 * Starts an operation and returns either its own future or a second future that mirrors it,
 * depending on the treatment. With THROW_CUSTOM_EXCEPTION, a success passes through unchanged, a
 * ServiceException with CONNECTION_FAILURE is wrapped in OperationAttemptWhileOfflineException,
 * and any other failure passes through as it is. The executor holds no state beyond its singleton
 * instance.
 */
package com.facebook.offlinemode.executor;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts a service operation of an action the viewer takes and hands back its result future, so
 * the caller need not check the connection first. A failure for want of a connection is told
 * apart from other failures as the treatment asks.
 */
@Singleton
public class BlueServiceOfflineObliviousExecutor {
  private static BlueServiceOfflineObliviousExecutor instance;

  @Inject
  public BlueServiceOfflineObliviousExecutor() {
  }

  public static BlueServiceOfflineObliviousExecutor getInstance(@Nullable InjectorLike injector) {
    // Every call takes the lock, even after the instance exists; the injector argument is not
    // used.
    synchronized (BlueServiceOfflineObliviousExecutor.class) {
      if (instance == null) {
        instance = new BlueServiceOfflineObliviousExecutor();
      }
      return instance;
    }
  }

  public ListenableFuture<OperationResult> execute(
      BlueServiceOperationFactory.Operation operation,
      BlueServiceOfflineObliviousExecutor$OfflineExceptionTreatment treatment) {
    // The operation starts before the treatment is checked, so it runs under either treatment.
    ListenableFuture<OperationResult> started = operation.start();
    if (treatment == BlueServiceOfflineObliviousExecutor$OfflineExceptionTreatment.THROW_ORIGINAL_EXCEPTION) {
      return started;
    }
    final SettableFuture<OperationResult> result = SettableFuture.create();
    // The direct executor completes result on whichever thread completes started, or right here if
    // started has already finished.
    Futures.addCallback(started, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult operationResult) {
        result.set(operationResult);
      }

      @Override
      public void onFailure(Throwable throwable) {
        // For example, a ServiceException with code CONNECTION_FAILURE becomes the cause of the
        // new exception, while one with any other code is set as it is.
        result.setException(isOffline(throwable)
            ? new OperationAttemptWhileOfflineException(throwable)
            : throwable);
      }
    }, MoreExecutors.directExecutor());
    return result;
  }

  private static boolean isOffline(Throwable throwable) {
    return throwable instanceof ServiceException
        && ((ServiceException) throwable).getErrorCode() == ErrorCode.CONNECTION_FAILURE;
  }
}
