/*
 * The fetch uses four fields of the fragment: fetchInProgress is set before the operation starts
 * and cleared on both outcomes, while headerData, headerFreshness and errorBanner are only touched
 * in the callbacks. The callbacks run on the UI-thread executor, so they can change views and
 * fragment state without further locking. The returned future is the same one the callback
 * watches.
 */
package com.facebook.timeline;

import android.os.Bundle;

import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches the header of a timeline screen on the timeline header queue and puts the answer into
 * the screen's header data on the UI thread; the callback delegate then ends the fetch, and a
 * failed fetch shows the fetch-failed banner. The header is cached under the profile for ten
 * minutes; a forced fetch goes past the caches.
 */
public class TimelineFragmentHeaderFetchDelegate {
  static final String HEADER_CACHE_KEY = "header";
  /**
   * 10 * 60 * 1000 = 600,000 ms, sent as maxAgeMs so the service may answer from a cached header
   * up to that old.
   */
  static final long HEADER_MAX_AGE_MS = 10 * 60 * 1000L;

  private final BlueServiceOperationFactory operationFactory;
  private final TimelineFragmentHeaderFetchCallbackDelegate callbackDelegate;
  private final FbNetworkManager networkManager;
  private final Executor uiExecutor;

  /**
   * In getInstance, uiExecutor is the UI-thread executor; the callbacks below depend on that to
   * touch the fragment's views.
   */
  @Inject
  public TimelineFragmentHeaderFetchDelegate(
      BlueServiceOperationFactory operationFactory,
      TimelineFragmentHeaderFetchCallbackDelegate callbackDelegate,
      FbNetworkManager networkManager,
      Executor uiExecutor) {
    this.operationFactory = operationFactory;
    this.callbackDelegate = callbackDelegate;
    this.networkManager = networkManager;
    this.uiExecutor = uiExecutor;
  }

  /** Each injector gets a new one; without an injector there is none. */
  @Nullable
  public static TimelineFragmentHeaderFetchDelegate getInstance(@Nullable InjectorLike injector) {
    // Without an injector no collaborators can be looked up; TimelineFragment.fetchHeader checks
    // for this null before falling back to this delegate.
    if (injector == null) {
      return null;
    }
    return new TimelineFragmentHeaderFetchDelegate(
        BlueServiceOperationFactory.getInstance(injector),
        TimelineFragmentHeaderFetchCallbackDelegate.getInstance(injector),
        FbNetworkManager.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** Starts the header fetch of the fragment's profile. */
  public ListenableFuture<OperationResult> fetchHeader(
      final TimelineFragment fragment, boolean forceRefresh) {
    // The service handler reads these keys; forceRefresh maps directly onto bypassCache, so a
    // forced fetch ignores the ten-minute limit.
    Bundle bundle = new Bundle();
    bundle.putLong("profileId", fragment.timelineContext.getProfileId());
    bundle.putString("cacheKey", HEADER_CACHE_KEY);
    bundle.putLong("maxAgeMs", HEADER_MAX_AGE_MS);
    bundle.putBoolean("bypassCache", forceRefresh);
    fragment.fetchInProgress = true;
    ListenableFuture<OperationResult> future =
        operationFactory.newInstance(TimelineServiceHandler.FETCH_HEADER, bundle).start();
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        // A payload of any other type leaves the header data unchanged, yet its freshness is still
        // stored and the fetch still ends below.
        FetchParcelableResult header = (FetchParcelableResult) result.getResultData();
        if (fragment.headerData instanceof TimelineHeaderUserData
            && header.payload instanceof FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields) {
          ((TimelineHeaderUserData) fragment.headerData).applyFetchedHeader(
              (FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCommonFields) header.payload,
              header.getFreshness());
        }
        // Stored even when the payload was not applied, so headerFreshness always follows the
        // latest successful answer.
        fragment.headerFreshness = header.getFreshness();
        // The fragment's own headerFetchState is passed back with the shared cache key, and the
        // callback delegate ends the fetch and redraws.
        callbackDelegate.handleHeaderFetch(
            HEADER_CACHE_KEY, fragment.headerFetchState, fragment);
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Only the flag is reset: the header data keeps what it showed before and nothing is
        // redrawn; the banner is the sole visible sign of the failure.
        fragment.fetchInProgress = false;
        TimelineFragmentErrorBannerDelegate.showFetchFailedBanner(
            networkManager, fragment.errorBanner);
      }
    }, uiExecutor);
    // The callback is already attached, so a caller may ignore the future or use it to follow or
    // cancel the operation.
    return future;
  }
}
