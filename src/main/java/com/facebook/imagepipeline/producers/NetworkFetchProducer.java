/*
 * Registers a cancel trigger with the context, then runs one GET of the request's URI through the
 * request processor, whose response handler reads the body into a pooled buffer. A thrown
 * IOException becomes a cancellation if the trigger has fired and a failure otherwise. A success
 * reports the byte count and elapsed time to the listener, then hands a reference to the buffer to
 * the consumer as the only, last result. Everything specific to a request lives in locals, so one
 * producer serves many requests.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.EventThrottlingPolicy;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cdn.handler.CdnHttpRequestHandler;
import com.facebook.common.time.MonotonicClock;
import com.facebook.config.application.FbAppType;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestCancelTrigger;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.NetworkDataLogUtils;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CommonByteArrayPool;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * Fetches the encoded image of a network request over HTTP (through the app's request
 * processor) into a pooled byte buffer and passes a reference to it to the consumer. The fetch
 * runs on the thread that asks for the results; cancelling the request aborts it.
 */
public class NetworkFetchProducer implements Producer<CloseableReference<PooledByteBuffer>> {
  private static final String PRODUCER_NAME = "NetworkFetchProducer";
  private static final String REQUEST_NAME = "image_fetch";

  private final AnalyticsLogger analyticsLogger;
  private final CommonByteArrayPool commonByteArrayPool;
  private final EventThrottlingPolicy eventThrottlingPolicy;
  private final FbAppType fbAppType;
  private final FbHttpRequestProcessor fbHttpRequestProcessor;
  private final MonotonicClock monotonicClock;
  private final NetworkDataLogUtils networkDataLogUtils;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final WebRequestCounters webRequestCounters;
  private final CdnHttpRequestHandler cdnHttpRequestHandler;

  public NetworkFetchProducer(
      AnalyticsLogger analyticsLogger,
      CommonByteArrayPool commonByteArrayPool,
      EventThrottlingPolicy eventThrottlingPolicy,
      FbAppType fbAppType,
      FbHttpRequestProcessor fbHttpRequestProcessor,
      MonotonicClock monotonicClock,
      NetworkDataLogUtils networkDataLogUtils,
      PooledByteBufferFactory pooledByteBufferFactory,
      WebRequestCounters webRequestCounters,
      CdnHttpRequestHandler cdnHttpRequestHandler) {
    this.analyticsLogger = analyticsLogger;
    this.commonByteArrayPool = commonByteArrayPool;
    this.eventThrottlingPolicy = eventThrottlingPolicy;
    this.fbAppType = fbAppType;
    this.fbHttpRequestProcessor = Preconditions.checkNotNull(fbHttpRequestProcessor);
    this.monotonicClock = Preconditions.checkNotNull(monotonicClock);
    this.networkDataLogUtils = networkDataLogUtils;
    this.pooledByteBufferFactory = Preconditions.checkNotNull(pooledByteBufferFactory);
    this.webRequestCounters = webRequestCounters;
    this.cdnHttpRequestHandler = cdnHttpRequestHandler;
  }

  @Override
  public void produceResults(
      Consumer<CloseableReference<PooledByteBuffer>> consumer,
      ProducerContext context) {
    ProducerListener listener = context.getListener();
    listener.onStart(PRODUCER_NAME);
    StreamedRequest request = context.getRequest();
    // A new trigger is made for each fetch: the context callback fires it on cancellation, and the
    // request processor is given it so it can abort this request.
    final FbHttpRequestCancelTrigger cancelTrigger = new FbHttpRequestCancelTrigger();
    context.addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested() {
        cancelTrigger.cancel();
      }
    });

    // A monotonic clock is used so the reported fetch time is not skewed by changes to the wall
    // clock.
    long startTime = monotonicClock.now();
    PooledByteBuffer buffer;
    try {
      // execute returns the buffer only once the handler has read the whole body, so the caller's
      // thread does the fetch. LOW priority maps to non-interactive, and any other priority to
      // interactive.
      buffer = fbHttpRequestProcessor.execute(
          FbHttpRequest.<PooledByteBuffer>newBuilder()
              .setRequestName(REQUEST_NAME)
              .setCallerContext(request.getTagContext().getCallerContext())
              .setHttpRequest(new HttpGet(request.getUri().toString()))
              .setResponseHandler(new ResponseHandler<PooledByteBuffer>() {
                @Override
                public PooledByteBuffer handleResponse(HttpResponse response) throws IOException {
                  return readBody(response);
                }
              })
              .setRequestPriority(context.getPriority() == Priority.LOW
                  ? RequestPriority.NON_INTERACTIVE
                  : RequestPriority.INTERACTIVE)
              .setCancelTrigger(cancelTrigger)
              .build());
    } catch (IOException e) {
      // An abort through the trigger and a real network error can both land here; only the
      // trigger's state tells them apart.
      if (cancelTrigger.isCancelled()) {
        listener.onIntermediateChanged(PRODUCER_NAME, null);
        consumer.onCancellation();
      } else {
        listener.onFailure(PRODUCER_NAME, e, null);
        consumer.onFailure(e);
      }
      return;
    }

    // The elapsed time spans building the request, the network round trip and reading the body.
    listener.onSuccess(
        PRODUCER_NAME,
        buildExtraMap(listener, buffer.size(), monotonicClock.now() - startTime));
    // The buffer is wrapped so the consumer can clone a reference; the close below drops only this
    // method's reference.
    CloseableReference<PooledByteBuffer> bufferRef = CloseableReference.of(buffer);
    // The consumer takes its own reference if it keeps the bytes.
    consumer.onNewResult(bufferRef, true);
    CloseableReference.closeSafely(bufferRef);
  }

  /** The body of a successful response in a pooled buffer; any other status is an error. */
  private PooledByteBuffer readBody(HttpResponse response) throws IOException {
    StatusLine status = response.getStatusLine();
    // Only 2xx statuses pass, so a 404 or a 304 throws. HttpResponseException is an IOException,
    // which fits the handler's throws clause.
    if (status.getStatusCode() < 200 || status.getStatusCode() >= 300) {
      throw new HttpResponseException(status.getStatusCode(), status.getReasonPhrase());
    }
    HttpEntity entity = response.getEntity();
    // A response with no entity cannot yield bytes, so it is treated as an error rather than as an
    // empty buffer.
    if (entity == null) {
      throw new IOException("image response without a body");
    }
    // getContentLength is -1 when the length is unknown. A length above Integer.MAX_VALUE would
    // overflow the int cast, so it also takes the growing path.
    long contentLength = entity.getContentLength();
    InputStream content = entity.getContent();
    try {
      // A known length sizes the buffer at once; an unknown one (-1) lets it grow.
      return contentLength > 0 && contentLength <= Integer.MAX_VALUE
          ? pooledByteBufferFactory.newByteBuffer(content, (int) contentLength)
          : pooledByteBufferFactory.newByteBuffer(content);
    } finally {
      // The stream is closed whether or not the copy threw, so the response body is not left open.
      content.close();
    }
  }

  @Nullable
  private static ImmutableMap<String, String> buildExtraMap(
      ProducerListener listener, int bytesFetched, long fetchTimeMs) {
    // Listeners that want no extras get null, so the map is built only when it is used.
    if (!listener.requiresExtraMap()) {
      return null;
    }
    // The values are turned into strings because the extras map holds only strings.
    return ImmutableMap.of(
        "bytes_fetched", String.valueOf(bytesFetched),
        "fetch_time_ms", String.valueOf(fetchTimeMs));
  }
}
