/*
 * Logs the byte size of feed videos. logSizeAsync skips the URI when logging is disabled, when the
 * URI was already attempted, or when it is not a network URI; otherwise it records the URI in an
 * LRU cache and hands the work to a background executor. There logSize times a HEAD request whose
 * response handler yields the content length, then reports a video_size analytics event with the
 * URI, id, size, inline flag and query time. A single instance is shared through a lazily built,
 * double-checked singleton.
 */
package com.facebook.feed.analytics;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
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
 * Sends a HEAD request for videos in feed to learn their size and logs it as
 * "video_size" events.
 */
@Singleton
public class VideoResourceSizeLogger {
  private static final Class<?> logClass = VideoResourceSizeLogger.class;

  /**
   * Volatile so the unlocked read in getInstance sees a fully published instance created on
   * another thread.
   */
  private static volatile VideoResourceSizeLogger instance;

  private final ExecutorService executor;
  private final AnalyticsLogger analyticsLogger;
  private final AnalyticsConfig analyticsConfig;
  private final FbHttpRequestProcessor requestProcessor;
  private final Clock clock;
  private final NetworkDataLogUtils networkDataLogUtils;

  /**
   * Remembers up to 512 URIs already attempted; once full, the least recently used entries are
   * evicted, so an evicted URI can be logged again. Only the key matters, because the value stored
   * is always true.
   */
  private final LruCache<Uri, Boolean> sizeCache = new LruCache<Uri, Boolean>(512);

  private static VideoResourceSizeLogger createInstance(InjectorLike injector) {
    return new VideoResourceSizeLogger(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        PagesManagerAnalyticsConfig.getInstance(injector),
        FbHttpRequestProcessor.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        NetworkDataLogUtils.getInstance(injector));
  }

  @Nullable
  public static VideoResourceSizeLogger getInstance(@Nullable InjectorLike injector) {
    // Fast path without locking; the check is repeated inside the lock because another thread may
    // have created the instance in the meantime.
    if (instance == null) {
      synchronized (VideoResourceSizeLogger.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope is saved so the outer finally restores it even if creation throws.
          byte savedScope = scopeSet.getScope();
          try {
            SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
            // Creation runs inside the singleton scope; the inner finally leaves that scope before
            // the outer one restores the saved scope, undoing them in reverse order of entry.
            InjectorThreadStack stack = scope.enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public VideoResourceSizeLogger(
      @DefaultExecutorService ExecutorService executor,
      AnalyticsLogger analyticsLogger,
      AnalyticsConfig analyticsConfig,
      FbHttpRequestProcessor requestProcessor,
      Clock clock,
      NetworkDataLogUtils networkDataLogUtils) {

    this.executor = executor;
    this.analyticsLogger = analyticsLogger;
    this.analyticsConfig = analyticsConfig;
    this.requestProcessor = requestProcessor;
    this.clock = clock;
    this.networkDataLogUtils = networkDataLogUtils;
  }

  /**
   * Silently logs the resource size of the given uri as an analytics event,
   * if it hasn't been logged previously and analytics logging is enabled.
   *
   * This sends an HTTP "HEAD" request to retrieve the size.
   *
   * @param uri the uri to be visited.
   * @param id the video id.
   * @param inline whether the video is inline or not.
   */
  public final void logSizeAsync(final Uri uri, final String id, final boolean inline) {
    if (!isLoggingEnabled()) {
      return;
    }
    // Any cached entry means this URI was already attempted, whatever the outcome.
    Boolean exist = sizeCache.get(uri);
    if (exist != null) {
      return;
    }

    // Non-network URIs return before caching, so they are checked again on every call.
    if (!FacebookUriUtil.isNetworkUri(uri)) {
      return;
    }

    // Do not retry no matter successful or not
    sizeCache.put(uri, true);

    // The HEAD request runs on the executor, so the calling thread does not wait on the network.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        logSize(uri, id, inline);
      }
    });
  }

  /**
   * Returns the length produced by the response handler, or -1 when the request throws an
   * IOException; that -1 is then logged as content_length.
   */
  private long fetchContentLength(Uri uri) {
    try {
      return requestProcessor.execute(FbHttpRequest.newBuilder()
        .setRequestName("video-size")
        .setCallerContext(new CallerContext(getClass()))
        .setHttpRequest(new HttpHead(uri.toString()))
        .setRequestPriority(RequestPriority.CAN_WAIT)
        .setResponseHandler(new VideoResourceSizeLogger$ContentLengthResponseHandler(networkDataLogUtils))
        .build());
    } catch (IOException e) {
      BLog.debug(logClass, "failed to issue HEAD request for Content-Length header: " + e.toString());
    }
    return -1;
  }

  final void logSize(Uri uri, String id, boolean inline) {
    long startTime = clock.now();

    HoneyClientEvent event = new HoneyClientEvent("video_size");
    long size = fetchContentLength(uri);
    // Covers only the HEAD request; for example, now() at 1000 and then 1350 gives a query_time of
    // 350 in the clock's units.
    long queryTime = clock.now() - startTime;

    event.addParameter("uri", uri);
    event.addParameter("id", id);
    event.addParameter("content_length", size);
    event.addParameter("inline", inline);
    event.addParameter("query_time", queryTime);

    // The event is reported even when the request failed, so failed lookups appear with a
    // content_length of -1.
    analyticsLogger.reportEvent(event);
    BLog.verbose(logClass, "[Video] size=" + size + " id=" + id +
        " query_time=" + queryTime + " inline=" + inline + " uri=" + uri);
  }

  private boolean isLoggingEnabled() {
    AnalyticsConfig.Level level = analyticsConfig.getLevel();

    // Logging runs only at the CORE_AND_SAMPLED level or when the level is UNSET; every other
    // level disables it.
    return level == AnalyticsConfig.Level.CORE_AND_SAMPLED || level == AnalyticsConfig.Level.UNSET;
  }
}
