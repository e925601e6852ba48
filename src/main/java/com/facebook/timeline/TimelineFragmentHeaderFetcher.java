/*
 * Loads a timeline's header and then its first section, strictly in that order: fetch asks the
 * header delegate, and only when that future succeeds does it start the first-section operation
 * with the same forceRefresh flag. The callbacks of both futures run on the UI executor. The
 * first-section request is a Bundle built from the fragment's profile id and the initial section
 * params. Its outcome goes to the fragment's stories loader as a started call followed by either a
 * fetched or a failed call, all with the same params object. Each path that ends a fetch() chain
 * calls fragment.onFetchEnded; refetch does not.
 */
package com.facebook.timeline;

import android.os.Bundle;

import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.datafetcher.TimelineDataFetcher$HeaderFetcher;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.TimelineFirstSectionResult;
import com.facebook.timeline.service.TimelineSectionServiceHandler;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/**
 * The header side of a timeline screen's data: the header on the timeline header queue, then the
 * first section of the profile's stories with its list of sections on the section queue. Both
 * are cached for the profile; a forced fetch goes past the caches.
 */
public class TimelineFragmentHeaderFetcher implements TimelineDataFetcher$HeaderFetcher {
  /**
   * Passed as the cacheKey of every first-section request; the profile id travels beside it in the
   * same bundle, so the key alone does not tell profiles apart.
   */
  static final String FIRST_SECTION_CACHE_KEY = "first_section";

  private final TimelineFragment fragment;
  private final TimelineFragmentHeaderFetchDelegate headerFetchDelegate;
  private final BlueServiceOperationFactory operationFactory;
  private final Executor uiExecutor;

  public TimelineFragmentHeaderFetcher(
      TimelineFragment fragment,
      TimelineFragmentHeaderFetchDelegate headerFetchDelegate,
      BlueServiceOperationFactory operationFactory,
      Executor uiExecutor) {
    this.fragment = fragment;
    this.headerFetchDelegate = headerFetchDelegate;
    this.operationFactory = operationFactory;
    this.uiExecutor = uiExecutor;
  }

  /**
   * Takes the operation factory and the UI-thread executor from the injector; every callback in
   * this class runs on that executor.
   */
  public static TimelineFragmentHeaderFetcher create(
      TimelineFragment fragment,
      TimelineFragmentHeaderFetchDelegate headerFetchDelegate,
      InjectorLike injector) {
    return new TimelineFragmentHeaderFetcher(
        fragment,
        headerFetchDelegate,
        BlueServiceOperationFactory.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** The header, and once it has come, the first section. */
  @Override
  public void fetch(final boolean forceRefresh) {
    // A header failure ends the fetch here, so no first-section request is made; on success the
    // same forceRefresh carries over to the section.
    Futures.addCallback(
        headerFetchDelegate.fetchHeader(fragment, forceRefresh),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            fetchFirstSection(forceRefresh);
          }

          @Override
          public void onFailure(Throwable throwable) {
            fragment.onFetchEnded();
          }
        },
        uiExecutor);
  }

  @Override
  public void refetch() {
    // Always forced, and the returned future is not observed, so neither the first section nor
    // onFetchEnded follows a refetch.
    headerFetchDelegate.fetchHeader(fragment, true);
  }

  /** No query of the build fetches the people-you-may-know unit; the header stays as it is. */
  @Override
  public void fetchPeopleYouMayKnow() {
  }

  /** No query of the build fetches the profile tiles; the timeline shows none. */
  @Override
  public void loadProtiles(boolean forceRefresh) {
  }

  private void fetchFirstSection(boolean forceRefresh) {
    final TimelineStoriesDataFetcher storiesLoader = fragment.dataFetcher.getStoriesLoader();
    final TimelineSectionFetchParams params =
        TimelineSectionFetchParamsHelper.createInitialParams(forceRefresh);
    // The loader is told before the operation starts, and this same params object is later passed
    // to onFirstSectionFetched or onFirstSectionFailed.
    storiesLoader.onFirstSectionFetchStarted(params);
    Bundle bundle = new Bundle();
    bundle.putLong("profileId", fragment.timelineContext.getProfileId());
    bundle.putString("cacheKey", FIRST_SECTION_CACHE_KEY);
    // The section reuses the header's maximum age, so both requests carry the same age limit.
    bundle.putLong("maxAgeMs", TimelineFragmentHeaderFetchDelegate.HEADER_MAX_AGE_MS);
    // A forced fetch sets bypassCache to true; a normal fetch sends false.
    bundle.putBoolean("bypassCache", forceRefresh);
    // The page size is taken from the initial params, so the request and the loader work with the
    // same count.
    bundle.putInt(TimelineSectionServiceHandler.COUNT_KEY, params.count);
    Futures.addCallback(
        operationFactory.newInstance(TimelineServiceHandler.FETCH_FIRST_SECTION, bundle).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            // The result data is cast to FetchParcelableResult and its payload to
            // TimelineFirstSectionResult; any other type throws here.
            FetchParcelableResult section = (FetchParcelableResult) result.getResultData();
            // The freshness is stored on the fragment before the loader is told, and onFetchEnded
            // comes last in both outcomes.
            fragment.sectionsFreshness = section.getFreshness();
            storiesLoader.onFirstSectionFetched(
                params,
                (TimelineFirstSectionResult) section.payload,
                section.getFreshness(),
                section.source,
                section.getClientTimeMs());
            fragment.onFetchEnded();
          }

          @Override
          public void onFailure(Throwable throwable) {
            storiesLoader.onFirstSectionFailed(params);
            fragment.onFetchEnded();
          }
        },
        uiExecutor);
  }
}
