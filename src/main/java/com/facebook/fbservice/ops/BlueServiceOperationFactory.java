package com.facebook.fbservice.ops;

import android.os.Bundle;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

/**
 * Makes operations: each runs on the handler that the registry routes its type to, and its
 * OperationResult comes back through the future that start() returns.
 */
public interface BlueServiceOperationFactory {

  Operation newInstance(OperationType type, Bundle bundle);

  Operation newInstance(OperationType type, Bundle bundle, ErrorPropagation errorPropagation);

  Operation newInstance(
      OperationType type,
      Bundle bundle,
      ErrorPropagation errorPropagation,
      CallerContext callerContext);

  Operation newInstance(String type, Bundle bundle);

  Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation);

  Operation newInstance(
      String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext);

  /** An operation not yet started. */
  interface Operation {
    /** Runs the operation in the background; the future gets its result. */
    OperationFuture start();

    Operation setProgressIndicator(ProgressIndicator progressIndicator);

    Operation setOnProgressListener(OnProgressListener listener);

    /** The caller will not look at the result, so a failure is only logged. */
    Operation setFireAndForget(boolean fireAndForget);
  }

  /** The result of a started operation. */
  interface OperationFuture extends ListenableFuture<OperationResult> {
    /** Stops the operation if it has not finished. */
    void cancelOperation();

    /** The caller drops the result; a failure is only logged. */
    void ignoreResult();
  }

  /** Gets the partial results an operation reports while it runs. */
  abstract class OnProgressListener {
    public abstract void onOperationProgress(OperationResult result);
  }

  static BlueServiceOperationFactory getInstance(InjectorLike injector) {
    return DefaultBlueServiceOperationFactory.getInstance(injector);
  }

  static Provider<BlueServiceOperationFactory> getProvider(final InjectorLike injector) {
    return new Provider<BlueServiceOperationFactory>() {
      @Override
      public BlueServiceOperationFactory get() {
        return getInstance(injector);
      }
    };
  }
}
