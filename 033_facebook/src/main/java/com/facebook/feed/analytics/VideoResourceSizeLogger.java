/*
 * Measures the size of network video resources with HTTP HEAD requests and reports each size with
 * its query time as a video_size event. maybeLogSize filters requests by analytics level, by an
 * LRU record of URIs already seen, and by whether the URI is a network URI. It then marks the URI
 * and hands the work to the executor. On that thread logVideoSize times fetchContentLength and
 * reports the result. getInstance builds one shared instance lazily inside the singleton scope.
 */
package com.facebook.feed.analytics;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.debug.log.BLog;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.NetworkDataLogUtils;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.client.methods.HttpHead;

/**
 * Logs video resource sizes, using the Content-Length reported for a HEAD request.
 */
@Singleton
public class VideoResourceSizeLogger {

  private static VideoResourceSizeLogger instance;

  private static final Class<?> tag = VideoResourceSizeLogger.class;

  /**
   * Holds up to 512 URIs, where only presence matters. A URI pushed out of the cache can be
   * measured and logged again.
   */
  private final LruCache<Uri, Boolean> checkedUris = new LruCache<Uri, Boolean> (512);
  private final ExecutorService executor;
  private final AnalyticsLogger analyticsLogger;
  private final AnalyticsConfig analyticsConfig;
  private final FbHttpRequestProcessor httpProcessor;
  private final Clock clock;
  private final NetworkDataLogUtils networkDataLogUtils;

  @Inject
  public VideoResourceSizeLogger(
      @DefaultExecutorService ExecutorService executor,
      AnalyticsLogger analyticsLogger,
      AnalyticsConfig analyticsConfig,
      FbHttpRequestProcessor httpProcessor,
      Clock clock,
      NetworkDataLogUtils networkDataLogUtils) {
    this.executor = executor;
    this.analyticsLogger = analyticsLogger;
    this.analyticsConfig = analyticsConfig;
    this.httpProcessor = httpProcessor;
    this.clock = clock;
    this.networkDataLogUtils = networkDataLogUtils;
  }

  private static VideoResourceSizeLogger create(InjectorLike injector) {
    return new VideoResourceSizeLogger(
        (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(
            injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        (AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(injector),
        FbHttpRequestProcessor.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        NetworkDataLogUtils.getInstance(injector));
  }

  /**
   * Returns the cached instance, or null if none exists yet and the injector is null. Both scopes
   * are restored in finally blocks.
   */
  public static VideoResourceSizeLogger getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoResourceSizeLogger.class) {
      if (instance == null && injector != null) {
        ScopeSet scopes = ScopeSet.get();
        byte scopeState = scopes.getScope();

        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopes.exitScope(scopeState);
        }
      }
      return instance;
    }
  }

  /**
   * Logs the size of the given resource once per URI, if logging is enabled.
   */
  public void maybeLogSize(final Uri uri, final String id, final boolean inline) {
    if (!isLoggingEnabled()) {
      return;
    }
    // A URI already in the cache has been queued before, so it is skipped.
    if (checkedUris.get(uri) != null) {
      return;
    }
    // Non-network URIs are never cached, so each call repeats this check for them.
    if (!FacebookUriUtil.isNetworkUri(uri)) {
      return;
    }
    // The URI is marked before its task runs, so later calls return early while the request is
    // still pending. A URI whose request fails stays marked and is not retried.
    checkedUris.put(uri, true);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        logVideoSize(uri, id, inline);
      }
    });
  }

  /**
   * Issues a HEAD request at CAN_WAIT priority and casts the handler's result to a long. On
   * IOException it returns -1, so the event is still reported with -1 as its size.
   */
  private long fetchContentLength(Uri uri) {
    long contentLength;
    try {
      contentLength = (Long) httpProcessor.execute(
          FbHttpRequest.newBuilder()
              .setName("video-size")
              .setCallerContext(new CallerContext(getClass()))
              .setHttpRequest(new HttpHead(uri.toString()))
              .setRequestPriority(RequestPriority.CAN_WAIT)
              .setResponseHandler(new VideoResourceSizeLogger$ContentLengthResponseHandler(
                  networkDataLogUtils))
              .build());
    } catch (IOException e) {
      BLog.warn(tag, "failed to issue HEAD request for Content-Length header: " + e.toString());
      contentLength = -1;
    }
    return contentLength;
  }

  /**
   * Runs on the executor thread and blocks there for the length of the HTTP request. query_time is
   * the clock difference around the fetch, so readings of 1000 and 1350 give 350, in the clock's
   * units.
   */
  final void logVideoSize(Uri uri, String id, boolean inline) {
    long start = clock.now();
    HoneyClientEvent event = new HoneyClientEvent("video_size");
    long contentLength = fetchContentLength(uri);
    long queryTime = clock.now() - start;
    event.addParameter("uri", uri);
    event.addParameter("id", id);
    event.addParameter("content_length", contentLength);
    event.addParameter("inline", inline);
    event.addParameter("query_time", queryTime);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
    BLog.debug(
        tag,
        "[Video] size=" + contentLength +
            " id=" + id +
            " query_time=" + queryTime +
            " inline=" + inline +
            " uri=" + uri
    );
  }

  /**
   * Only the CORE_AND_SAMPLED and UNSET levels enable logging; every other level turns it off.
   */
  private boolean isLoggingEnabled() {
    AnalyticsConfig.Level level = analyticsConfig.getLevel();
    return (level == AnalyticsConfig.Level.CORE_AND_SAMPLED) ||
        (level == AnalyticsConfig.Level.UNSET);
  }
}
