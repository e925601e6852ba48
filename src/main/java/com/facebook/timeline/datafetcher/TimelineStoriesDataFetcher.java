package com.facebook.timeline.datafetcher;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.protocol.TimelineFirstSectionResult;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.timeline.units.model.TimelineSectionLoadState;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Executor;

import rx.Observer;
import rx.Subscription;

/**
 * Loads a timeline's stories section by section into its sections data and tells the screen
 * (the view callback) as each load starts and ends. One load runs per section at a time; the
 * results are applied on the UI executor.
 */
public class TimelineStoriesDataFetcher {
  private final TimelineStoriesDataFetcher$ViewCallback viewCallback;
  private final TimelineAllSectionsData sectionsData;
  private final CallerContext callerContext;
  private final TimelineSectionQueryExecutor sectionQueryExecutor;
  private final TimelineViewCallbackUtil viewCallbackUtil;
  private final Clock clock;
  private final Executor uiExecutor;
  private final Map<String, Subscription> loadsBySection = Maps.newHashMap();

  public TimelineStoriesDataFetcher(
      TimelineStoriesDataFetcher$ViewCallback viewCallback,
      TimelineContext timelineContext,
      TimelineAllSectionsData sectionsData,
      CallerContext callerContext,
      TimelineSectionQueryExecutor sectionQueryExecutor,
      TimelineInfiniteScrollExperimentController infiniteScrollExperiment,
      TimelineNavigationExperimentController navigationExperiment,
      Clock clock,
      Executor uiExecutor) {
    this.viewCallback = viewCallback;
    this.sectionsData = sectionsData;
    this.callerContext = callerContext;
    this.sectionQueryExecutor = sectionQueryExecutor;
    this.clock = clock;
    this.uiExecutor = uiExecutor;
    this.viewCallbackUtil = new TimelineViewCallbackUtil(
        timelineContext,
        viewCallback,
        Optional.of(sectionsData),
        infiniteScrollExperiment,
        navigationExperiment);
  }

  /** Loads (a page of) one section; nothing happens while that section is already loading. */
  public synchronized void loadSection(final TimelineSectionFetchParams params) {
    if (loadsBySection.containsKey(params.sectionId)) {
      return;
    }
    viewCallbackUtil.onFetchStarted(params);
    Subscription subscription = sectionQueryExecutor.fetchSection(params, callerContext)
        .subscribe(new Observer<GraphQLTimelineSection>() {
          @Override
          public void onNext(final GraphQLTimelineSection section) {
            uiExecutor.execute(new Runnable() {
              @Override
              public void run() {
                viewCallbackUtil.onSectionFetched(
                    section, params, DataFreshnessResult.FROM_SERVER, ResultSource.SERVER, clock.now());
              }
            });
          }

          @Override
          public void onCompleted() {
            finishLoad(params);
          }

          @Override
          public void onError(Throwable e) {
            finishLoad(params);
            uiExecutor.execute(new Runnable() {
              @Override
              public void run() {
                sectionsData.setLoadState(params, TimelineSectionLoadState.FAILED);
                viewCallback.notifyDataChanged();
              }
            });
          }
        });
    if (!subscription.isUnsubscribed()) {
      loadsBySection.put(params.sectionId, subscription);
    }
  }

  /** The first section is fetched with the header: its loading row shows meanwhile. */
  public void onFirstSectionFetchStarted(TimelineSectionFetchParams params) {
    viewCallbackUtil.onFetchStarted(params);
  }

  /**
   * The profile's first section came with the list of its sections. A refetch shows the timeline
   * anew: the sections loaded before are dropped.
   */
  public void onFirstSectionFetched(
      TimelineSectionFetchParams params,
      TimelineFirstSectionResult result,
      DataFreshnessResult freshness,
      ResultSource resultSource,
      long clientTimeMs) {
    if (params.refetch) {
      sectionsData.clear();
    }
    if (result.sectionList != null) {
      viewCallbackUtil.applySectionsConnection(result.sectionList);
    }
    viewCallbackUtil.onSectionFetched(
        result.firstSection, params, freshness, resultSource, clientTimeMs);
  }

  public void onFirstSectionFailed(TimelineSectionFetchParams params) {
    sectionsData.setLoadState(params, TimelineSectionLoadState.FAILED);
    viewCallback.notifyDataChanged();
  }

  /** Loads a section from its start (the user picked it in the navigation). */
  public void fetchSection(String sectionId) {
    loadSection(TimelineSectionFetchParamsHelper.createSectionHeaderParams(sectionId, null));
  }

  /** The user tapped a section's loading row: loads what it stands for. */
  public void loadMoreStories(TimelineSectionData$LoadingIndicator indicator) {
    if (indicator.fetchParams != null) {
      loadSection(indicator.fetchParams);
    }
  }

  /** The units of a section changed in place (a story was edited, hidden or deleted). */
  public void notifyUnitsChanged() {
    viewCallback.notifyDataChanged();
  }

  /** Stops the loads in flight; the next loads start again from the sections' state. */
  public synchronized void reset() {
    for (Subscription subscription : loadsBySection.values()) {
      subscription.unsubscribe();
    }
    loadsBySection.clear();
  }

  synchronized void finishLoad(TimelineSectionFetchParams params) {
    loadsBySection.remove(params.sectionId);
  }
}
