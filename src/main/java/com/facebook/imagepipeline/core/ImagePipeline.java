package com.facebook.imagepipeline.core;

import android.os.Build;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.StreamedImageRequestBuilder;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.imagepipeline.request.StreamedRequestListenerManager;
import com.facebook.imagepipeline.request.StreamedRequestListenerManagerCreator;
import com.facebook.inject.Lazy;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * The entry point of the image pipeline for {@link ImageRequest}s: runs each request through the
 * producer sequence of its source (caches, fetch, decode) and hands back a {@link DataSource} of
 * its outcome.
 */
@ThreadSafe
public class ImagePipeline {
  private final Lazy<ProducerSequenceBuilder> producerSequenceBuilder;
  private final Lazy<StreamedRequestListenerManagerCreator> listenerManagerCreator;
  private final AtomicLong idCounter = new AtomicLong();

  public ImagePipeline(
      Lazy<ProducerSequenceBuilder> producerSequenceBuilder,
      Lazy<StreamedRequestListenerManagerCreator> listenerManagerCreator) {
    this.producerSequenceBuilder = producerSequenceBuilder;
    this.listenerManagerCreator = listenerManagerCreator;
  }

  /**
   * Fetches the image of the request and decodes it. The data source's result is a new reference
   * to the decoded image on each getResult(), which the caller closes; a request the pipeline
   * cannot run (a URI of no known source) gives a data source that has already failed.
   */
  public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(
      ImageRequest imageRequest,
      CallerContext callerContext) {
    CloseableProducerToDataSourceAdapter<CloseableImage> dataSource =
        new CloseableProducerToDataSourceAdapter<CloseableImage>();
    try {
      submit(dataSource, imageRequest, Orchestrator.fullFetch, Priority.MEDIUM, callerContext);
      return dataSource;
    } catch (RuntimeException e) {
      dataSource.close();
      return new FailedDataSource<CloseableReference<CloseableImage>>(e);
    }
  }

  /**
   * Fetches and decodes the image of the request at low priority, only to put it into the bitmap
   * memory cache; the data source finishes, with no result, when it is there.
   */
  public DataSource<Void> prefetchToBitmapCache(
      ImageRequest imageRequest,
      CallerContext callerContext) {
    ProducerToDataSourceAdapter<Void> dataSource = new ProducerToDataSourceAdapter<Void>();
    try {
      submit(
          dataSource, imageRequest, Orchestrator.lowPriorityFullFetch, Priority.LOW, callerContext);
      return dataSource;
    } catch (RuntimeException e) {
      dataSource.close();
      return new FailedDataSource<Void>(e);
    }
  }

  /**
   * Builds the streamed request with the defaults of every image request (memory caches read and
   * written, decoded, rotated by EXIF where the platform does not) and starts its producers. A
   * prefetch context makes the producers swallow the result; no intermediate results are asked
   * for, as the data sources keep only the last one.
   */
  private void submit(
      ProducerToDataSourceAdapter<?> dataSource,
      ImageRequest imageRequest,
      RequestContext requestContext,
      Priority priority,
      CallerContext callerContext) {
    ImageRequestBuilder builder = new StreamedImageRequestBuilder()
        .setSource(
            imageRequest.getSourceUri(),
            new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext))
        .setEncodedMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setBitmapMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setShouldDecode(true);
    builder.setAutoRotateEnabled(Build.VERSION.SDK_INT < 18);
    StreamedRequest request = (StreamedRequest) builder.buildRequest();

    Producer producer =
        producerSequenceBuilder.get().getProducer(requestContext, request.getSourceType());
    StreamedRequestListenerManager listenerManager =
        listenerManagerCreator.get().createManager(String.valueOf(idCounter.getAndIncrement()));
    SettableProducerContext producerContext = new SettableProducerContext(
        request,
        listenerManager,
        requestContext.isPrefetch(),
        /* isIntermediateResultExpected */ false,
        priority);
    dataSource.start(producer, producerContext, listenerManager, callerContext, requestContext);
  }

  /**
   * A data source fed by the last result of a producer sequence. Closing it while the request
   * runs cancels the request.
   */
  static class ProducerToDataSourceAdapter<T> extends AbstractDataSource<T> {
    @GuardedBy("this")
    private boolean closed;
    private SettableProducerContext producerContext;
    private StreamedRequestListenerManager listenerManager;

    @SuppressWarnings("unchecked")
    final void start(
        Producer producer,
        SettableProducerContext producerContext,
        StreamedRequestListenerManager listenerManager,
        CallerContext callerContext,
        RequestContext requestContext) {
      this.producerContext = producerContext;
      this.listenerManager = listenerManager;
      listenerManager.notifyRequestStart(callerContext, requestContext);
      producer.produceResults(
          new BaseConsumer<CloseableReference<?>>() {
            @Override
            protected void onNewResultImpl(CloseableReference<?> newResult, boolean isLast) {
              if (isLast) {
                onLastResult(newResult);
              }
            }

            @Override
            protected void onFailureImpl(Throwable throwable) {
              if (setFailure(throwable)) {
                ProducerToDataSourceAdapter.this.listenerManager.onFailure(throwable);
              }
            }

            @Override
            protected void onCancellationImpl() {
              // The producers give up only when the request is cancelled, which close() does;
              // a cancellation from elsewhere fails the data source.
              if (!isClosed()) {
                onFailureImpl(new CancellationException("Request cancelled"));
              }
            }
          },
          producerContext);
    }

    /**
     * The producers' last result, which they still own; a prefetch's result is null.
     */
    void onLastResult(@Nullable CloseableReference<?> result) {
      if (setResult(null)) {
        notifyNewResult();
      }
    }

    /** Lets go of a result this data source holds. */
    void closeResult(@Nullable T result) {
    }

    final synchronized boolean isClosed() {
      return closed;
    }

    final void notifyNewResult() {
      listenerManager.onNewResult();
    }

    @Override
    public void close() {
      T result;
      boolean wasInProgress;
      synchronized (this) {
        if (closed) {
          return;
        }
        closed = true;
        wasInProgress = !isFinished();
        result = super.getResult();
        super.close();
      }
      closeResult(result);
      if (wasInProgress && producerContext != null) {
        listenerManager.onCancellation(true);
        producerContext.cancel();
      }
    }
  }

  /**
   * Keeps its own reference to the decoded image, released on close(), and hands out another on
   * each getResult().
   */
  static class CloseableProducerToDataSourceAdapter<T>
      extends ProducerToDataSourceAdapter<CloseableReference<T>> {

    @Override
    @SuppressWarnings("unchecked")
    void onLastResult(@Nullable CloseableReference<?> result) {
      CloseableReference<T> ownReference =
          (result == null) ? null : (CloseableReference<T>) result.cloneReference();
      if (setResult(ownReference)) {
        notifyNewResult();
      } else {
        CloseableReference.closeSafely(ownReference);
      }
    }

    @Override
    @Nullable
    public synchronized CloseableReference<T> getResult() {
      CloseableReference<T> result = super.getResult();
      return (result == null) ? null : result.cloneReference();
    }

    @Override
    void closeResult(@Nullable CloseableReference<T> result) {
      CloseableReference.closeSafely(result);
    }
  }

  /** A data source that failed before any request was started. */
  static class FailedDataSource<T> extends AbstractDataSource<T> {
    FailedDataSource(Throwable throwable) {
      setFailure(throwable);
    }
  }
}
