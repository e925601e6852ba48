/*
 * Runs a shared-image-history GraphQL query for a thread from a given cursor and reports the
 * outcome to a listener on the UI-thread executor. fetchImages stores the listener in a field,
 * builds the request through the request factory and executes it. The callback reads that field
 * only when the response arrives, so a later fetchImages call redirects still-pending earlier
 * requests to the new listener. A successful response that lacks data or a photo result is
 * reported as a null page, not as an error.
 */
package com.facebook.orca.sharedimagelog;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.sharedimagelog.gqlrequest.SharedImageHistoryRequestFactory;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import junit.framework.Assert;

public class SharedImageHistoryFetcher {

  private static final Class<?> TAG = SharedImageHistoryFetcher.class;

  private SharedImageHistoryRequestFactory requestFactory;
  private GraphQLQueryExecutor queryExecutor;
  /**
   * Package-private and overwritten by every fetchImages call; it is read when a response arrives,
   * not when the request was made.
   */
  SharedImageHistoryFetcher$Listener listener;
  private Resources resources;
  private Executor uiExecutor;

  private static SharedImageHistoryFetcher createInstance(InjectorLike injector) {
    return new SharedImageHistoryFetcher(
        GraphQLQueryExecutor.getInstance(injector),
        SharedImageHistoryRequestFactory.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public static SharedImageHistoryFetcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SharedImageHistoryFetcher(
      GraphQLQueryExecutor queryExecutor,
      SharedImageHistoryRequestFactory requestFactory,
      Resources resources,
      @ForUiThread Executor uiExecutor) {
    this.queryExecutor = queryExecutor;
    this.requestFactory = requestFactory;
    this.uiExecutor = uiExecutor;
    this.resources = resources;
  }

  public void fetchImages(
      ThreadKey threadKey,
      String cursor,
      SharedImageHistoryFetcher$Listener listener) {
    // A null listener fails here with a junit assertion error instead of being stored.
    Assert.assertNotNull(listener);
    this.listener = listener;

    // The thumbnail size is used only in the log line below and is not passed into the request.
    int size = resources.getDimensionPixelSize(R.dimen.orca_group_image_history_image_size);

    BLog.verbose(TAG, "Fetching images for thread %s", threadKey.toString());
    BLog.verbose(TAG, "thumbnail size is %s", size);

    GraphQLRequest<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> request =
        requestFactory.createRequest(threadKey, cursor);

    executeRequest(request);
  }

  private void executeRequest(GraphQLRequest request) {
    ListenableFuture<GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>> resultFuture =
        queryExecutor.execute(request);
    // Both callbacks run on uiExecutor, so listener code may update views directly.
    Futures.addCallback(resultFuture, new FutureCallback<GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>>() {
      @Override
      public void onSuccess(GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> result) {
        // Nothing is reported if the listener field has been cleared by the time the response
        // arrives.
        if (listener != null) {
          // A missing result, missing data or missing photo result all collapse into
          // onPageLoaded(null), which callers must treat as "no page".
          if (result == null || result.getData() == null || result.getData().getPhotoResult() == null) {
            listener.onPageLoaded(null);
          }
          else {
            // The whole data model supplies the image count and the nodes, and its photo result's
            // page info supplies the cursors.
            ImageResultPage imageResultPage = new ImageResultPage(
                result.getData(),
                result.getData().getPhotoResult().getPageInfo());
            listener.onPageLoaded(imageResultPage);
          }
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (listener != null) {
          // The throwable from the query future is forwarded unchanged.
          listener.onError(t);
        }
      }
    }, uiExecutor);
  }
}
