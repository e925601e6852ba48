package com.facebook.orca.threadview;

import com.facebook.fbservice.service.OperationResult;

/**
 * Told on the UI thread how a {@link ThreadViewContactLoader} fetch ended.
 */
public interface ThreadViewContactLoader$Callback {
  void onSuccess(OperationResult result);

  void onError(Throwable throwable);
}
