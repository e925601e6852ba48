package com.facebook.fbservice.ops;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.ServiceException;

/**
 * Callback of a service future: the result on success, any failure other than a cancellation as
 * a ServiceException.
 */
public abstract class ResultFutureCallback<T> extends AbstractDisposableFutureCallback<T> {

  @Override
  protected final void onNonCancellationFailure(Throwable throwable) {
    onServiceException(ServiceException.forException(throwable));
  }

  protected abstract void onServiceException(ServiceException exception);
}
