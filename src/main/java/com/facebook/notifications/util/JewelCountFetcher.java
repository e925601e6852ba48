package com.facebook.notifications.util;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.notifications.server.OperationTypes;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the viewer's jewel counts from the server (on the notifications queue) and, when they
 * come, has {@link JewelCountHelper} take them in.
 */
@Singleton
public class JewelCountFetcher {
  private final BlueServiceOperationFactory operationFactory;
  private final JewelCountHelper jewelCountHelper;

  @Inject
  public JewelCountFetcher(
      BlueServiceOperationFactory operationFactory, JewelCountHelper jewelCountHelper) {
    this.operationFactory = operationFactory;
    this.jewelCountHelper = jewelCountHelper;
  }

  public ListenableFuture<OperationResult> fetchJewelCounts() {
    ListenableFuture<OperationResult> fetch =
        operationFactory.newInstance(OperationTypes.FETCH_JEWEL_COUNTS, new Bundle()).start();
    Futures.addCallback(fetch, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        Map<String, Integer> counts = result.getResultData();
        if (counts != null) {
          jewelCountHelper.updateJewelCounts(counts);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // The counts shown stay as they were until the next fetch.
      }
    }, MoreExecutors.directExecutor());
    return fetch;
  }
}
