/*
 * Starts the composer's server loads and returns each as a ListenableFuture. The app name comes
 * from a BlueService operation named by GET_APP_NAME, while the viewer and target loads are
 * Callables run on the given executor; the three do not depend on each other.
 */
package com.facebook.composer.activity;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.platform.server.protocol.GetAppNameMethod$Params;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

/**
 * The composer's loads from the server: the name of the app a post is attributed to, and the
 * viewer's and the target's data that the composer reads once it is open.
 */
class ComposerFetcher {
  static final String GET_APP_NAME = "platform_get_app_name";

  private final BlueServiceOperationFactory operationFactory;
  private final ListeningExecutorService executor;
  private final Callable<String> viewerDataLoad;
  private final Callable<String> targetDataLoad;

  ComposerFetcher(BlueServiceOperationFactory operationFactory, ListeningExecutorService executor,
      Callable<String> viewerDataLoad, Callable<String> targetDataLoad) {
    this.operationFactory = operationFactory;
    this.executor = executor;
    this.viewerDataLoad = viewerDataLoad;
    this.targetDataLoad = targetDataLoad;
  }

  /**
   * The appId is wrapped in GetAppNameMethod$Params under the "app_name" key; if the operation
   * fails, Futures.transform fails the returned future too.
   */
  ListenableFuture<String> fetchAppName(String appId) {
    Bundle params = new Bundle();
    params.putParcelable("app_name", new GetAppNameMethod$Params(appId));
    return Futures.transform(
        operationFactory.newInstance(GET_APP_NAME, params).start(),
        new Function<OperationResult, String>() {
          @Override
          public String apply(OperationResult result) {
            // Result data is cast to String; any other type throws ClassCastException, which fails
            // the future.
            return (String) result.getResultData();
          }
        },
        MoreExecutors.directExecutor());
  }

  ListenableFuture<String> prefetchViewerData() {
    return executor.submit(viewerDataLoad);
  }

  ListenableFuture<String> prefetchTargetData() {
    return executor.submit(targetDataLoad);
  }
}
