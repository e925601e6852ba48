/*
 * Runs an FbHttpRequest end to end. pointAtServer tags and redirects the Apache request, execute
 * hooks the cancel trigger up to abort it, and a loop then sends it through the injected executor.
 * Only IOExceptions from the send enter the retry path. A retry needs a policy that accepts both
 * the request and the attempt count, and a body that can be written again. A failure from the
 * response handler is thrown at once. After each response the entity is measured for the bandwidth
 * sample and then consumed, so the pooled connection can be reused.
 */
package com.facebook.http.common;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.engine.HttpRequestExecutor;
import com.facebook.http.observer.DownloadBandwidthManager;
import com.facebook.http.observer.HttpFlowStatistics;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;
import com.facebook.inject.InjectorLike;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.AbortableHttpRequest;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Sends the app's HTTP requests and turns each response into a value with the request's
 * handler. Every request goes to the server that the setting names (PlatformAppHttpConfig): its
 * path and query are kept, the host it was meant for travels in the {@value #ORIGINAL_HOST_HEADER}
 * header.
 */
public class FbHttpRequestProcessor {
  public static final String ORIGINAL_HOST_HEADER = "X-FB-Original-Host";
  public static final String REQUEST_NAME_HEADER = "X-FB-Friendly-Name";
  private static final String TAG = "FbHttpRequestProcessor";
  private final HttpRequestExecutor executor;
  /**
   * Base URI that every absolute request is redirected to; the scheme, authority and base path all
   * come from here.
   */
  private final Uri server;

  public FbHttpRequestProcessor(HttpRequestExecutor executor, Uri server) {
    this.executor = executor;
    this.server = server;
  }

  public static FbHttpRequestProcessor getInstance(InjectorLike injector) {
    return injector.getInstance(FbHttpRequestProcessor.class);
  }

  /**
   * Sends the request, again as its retry policy allows, and gives back what its response
   * handler makes of the response.
   */
  public <T> T execute(FbHttpRequest<T> request) throws IOException {
    HttpUriRequest httpRequest = pointAtServer(request);
    FbHttpRequestCancelTrigger cancelTrigger = request.getCancelTrigger();
    // Only abortable requests can be stopped. If the trigger has already fired, addListener aborts
    // at once and the first send fails.
    if (cancelTrigger != null && httpRequest instanceof AbortableHttpRequest) {
      final AbortableHttpRequest abortable = (AbortableHttpRequest) httpRequest;
      cancelTrigger.addListener(new Runnable() {
        @Override
        public void run() {
          abortable.abort();
        }
      });
    }
    FbHttpRetryPolicy retryPolicy = request.getRetryPolicy();
    // Counts failures so far. With DefaultRetryPolicy(3, 500, 2.0, 4000), failures 1 to 3 wait
    // 500, 1000 and 2000 ms, and failure 4 is thrown, making four sends in all.
    int failedAttempts = 0;
    while (true) {
      // Fresh statistics and context for each attempt, so one attempt's timing and state never
      // carry into the next.
      HttpFlowStatistics flow = new HttpFlowStatistics();
      long startMs = SystemClock.uptimeMillis();
      HttpResponse response;
      try {
        response = executor.perform(httpRequest, new BasicHttpContext(), flow);
      } catch (IOException e) {
        failedAttempts++;
        // A cancelled request failed because of the abort, so it is never sent again.
        if (cancelTrigger != null && cancelTrigger.isCancelled()) {
          throw e;
        }
        // Any one of these ends the retries: no policy, a request the policy refuses, too many
        // failures, or a body the failed send already consumed.
        if (retryPolicy == null
            || !retryPolicy.isRetryable(request)
            || !retryPolicy.shouldRetry(failedAttempts)
            || !isBodyRepeatable(httpRequest)) {
          throw e;
        }
        Log.w(TAG, "Request " + request.getRequestName() + " failed, sending it again", e);
        // Waits on the calling thread; an interrupt during the wait ends the request with an
        // IOException.
        sleep(retryPolicy.getDelayMs(failedAttempts));
        continue;
      }
      try {
        return request.getResponseHandler().handleResponse(response);
      } finally {
        // Runs even when the handler throws. Consuming the rest of the entity frees the connection
        // for the shared pool.
        if (response.getEntity() != null) {
          // The time runs from before the send until now, so it includes the handler's work. The
          // length is negative when the entity does not know it.
          DownloadBandwidthManager.addSample(
              response.getEntity().getContentLength(), SystemClock.uptimeMillis() - startMs);
          response.getEntity().consumeContent();
        }
      }
    }
  }

  private HttpUriRequest pointAtServer(FbHttpRequest<?> request) {
    HttpUriRequest httpRequest = request.getHttpRequest();
    URI original = httpRequest.getURI();
    httpRequest.setHeader(REQUEST_NAME_HEADER, request.getRequestName());
    if (original.getHost() != null && httpRequest instanceof HttpRequestBase) {
      httpRequest.setHeader(ORIGINAL_HOST_HEADER, original.getHost());
      ((HttpRequestBase) httpRequest).setURI(URI.create(server.buildUpon()
          .encodedPath(joinPaths(server.getEncodedPath(), original.getRawPath()))
          .encodedQuery(original.getRawQuery())
          .build()
          .toString()));
    }
    return httpRequest;
  }

  /**
   * Joins the two parts with exactly one slash: ("/base/", "//me") gives "/base/me", and (null,
   * null) gives "/".
   */
  private static String joinPaths(@Nullable String base, @Nullable String path) {
    String head = base == null ? "" : base.replaceAll("/+$", "");
    String tail = path == null ? "" : path.replaceAll("^/+", "");
    return head + "/" + tail;
  }

  /**
   * A body that is absent or repeatable can be written again, whereas a one-shot stream was used
   * up by the failed attempt.
   */
  private static boolean isBodyRepeatable(HttpUriRequest request) {
    return !(request instanceof HttpEntityEnclosingRequest)
        || ((HttpEntityEnclosingRequest) request).getEntity() == null
        || ((HttpEntityEnclosingRequest) request).getEntity().isRepeatable();
  }

  private static void sleep(long delayMs) throws IOException {
    try {
      Thread.sleep(delayMs);
    } catch (InterruptedException e) {
      // Restores the interrupt flag for the caller before turning the interrupt into an
      // IOException.
      Thread.currentThread().interrupt();
      throw new IOException("Interrupted while waiting to retry", e);
    }
  }
}
