/*
 * Resolves an ordered list of image requests to one data source that holds the image of the first
 * request able to supply it. fetchImage creates a settable data source. fetchFromCache then asks
 * the bitmap memory cache for each request in list order and settles on the first hit. Only when
 * every request misses does fetchNext start full fetches, one request at a time. Each full-fetch
 * failure starts the next request from the same iterator, so the requests run strictly one after
 * another, and the last failure becomes the failure of the returned source.
 */
package com.facebook.widget.images;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.datasource.DataSubscriber;
import com.facebook.imagepipeline.datasource.SettableDataSource;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FirstAvailableImageUrisHelper {
  static final Class<?> logClass = FirstAvailableImageUrisHelper.class;

  private final Orchestrator orchestrator;

  private static FirstAvailableImageUrisHelper createFromInjector(InjectorLike injector) {
    return new FirstAvailableImageUrisHelper(Orchestrator.getInstance(injector));
  }

  public static FirstAvailableImageUrisHelper getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public FirstAvailableImageUrisHelper(Orchestrator orchestrator) {
    this.orchestrator = orchestrator;
  }

  /**
   * @param requests ordered list of image requests.
   * @param callerContext caller context info for metrics
   * @return a data source for the image of the first request that succeeds; it fails if none
   *         of these requests succeed
   */
  public DataSource<CloseableReference<CloseableImage>> fetchImage(List<Request> requests, CallerContext callerContext) {
    // The source is returned to the caller before any full fetch completes; the caller sees the
    // result or failure through it once fetchFromCache or a subscriber settles it.
    SettableDataSource<CloseableImage> dataSource = SettableDataSource.create();

    fetchFromCache(requests, dataSource, callerContext);

    return dataSource;
  }

  private void fetchFromCache(final List<Request> requests,
      final SettableDataSource<CloseableImage> dataSource, final CallerContext callerContext) {

    for (final Request request : requests) {
      DataSource<CloseableReference<CloseableImage>> bitmapRefFuture =
          orchestrator.fetch(request, Orchestrator.bitmapMemoryCacheFetch, callerContext);

      // A cache-only fetch must already be finished when it is returned; if it is still pending,
      // checkState throws IllegalStateException rather than waiting.
      Preconditions.checkState(bitmapRefFuture.isFinished(),"Bitmap-cache-only requests should be executed synchronously");
      CloseableReference<CloseableImage> closeableBitmapReference = bitmapRefFuture.getResult();
      // The fetch source is closed as soon as its result is read; the reference taken out of it is
      // released separately below.
      bitmapRefFuture.close();
      if (closeableBitmapReference != null) {
        BLog.verbose(logClass, "Found image in cache %s", request);
        // On a hit, the reference is handed to the settable source and this method then closes its
        // own reference; the return ends the loop, so later requests are never looked up.
        dataSource.setResult(closeableBitmapReference);
        closeableBitmapReference.close();
        return;
      }
    }
    // Reached only when every request missed the memory cache; a fresh iterator restarts from the
    // first request, now with full fetches.
    fetchNext(requests.iterator(), dataSource, callerContext);
  }

  private void fetchNext(final Iterator<Request> iterator,
      final SettableDataSource<CloseableImage> dataSource, final CallerContext callerContext) {
    // An empty request list reaches this point with nothing to fetch and fails here with
    // IllegalArgumentException.
    Preconditions.checkArgument(iterator.hasNext());

    // The iterator is shared by every recursive call, so each failure moves on to the next
    // request; for example, with requests A, B and C, a failure of A starts B, and a failure of B
    // starts C.
    final Request request = iterator.next();
    DataSource<CloseableReference<CloseableImage>> bitmapRefFuture =
        orchestrator.fetch(request, Orchestrator.fullFetch, callerContext);

    DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber =
        new DataSubscriber<CloseableReference<CloseableImage>>() {

          @Override
          public void onNewResult(DataSource<CloseableReference<CloseableImage>> source) {
            BLog.verbose(logClass, "Got image from full fetch %s", request);
            // The result reference is passed to the settable source, then this subscriber closes
            // both its own reference and the fetch source.
            CloseableReference<CloseableImage> bitmapReference = source.getResult();
            dataSource.setResult(bitmapReference);
            bitmapReference.close();
            source.close();
          }

          @Override
          public void onFailure(DataSource source) {
            // The cause is read before the source is closed, because it is still needed afterwards
            // for logging and for reporting the final failure.
            Throwable exception = source.getFailureCause();
            source.close();
            if (iterator.hasNext()) {
              BLog.verbose(logClass, "Failed to get image, but will try next request", exception);
              fetchNext(iterator, dataSource, callerContext);
            } else {
              BLog.verbose(logClass, "Failed to get image, and no more requests left", exception);
              // Only the failure of the last request reaches the caller; earlier causes are only
              // logged.
              dataSource.setFailure(exception);
            }
          }
        };

    // directExecutor runs the callbacks on whichever thread completes the fetch, so the next
    // fetchNext can start on that same thread.
    bitmapRefFuture.subscribe(dataSubscriber, MoreExecutors.directExecutor());
  }

}
