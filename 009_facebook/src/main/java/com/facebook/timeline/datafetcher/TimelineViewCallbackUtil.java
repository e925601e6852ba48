/*
 * Turns section fetch events into updates on the shared sections model and calls to the view
 * callback. onFetchStarted marks a section as loading and tells the view. applySectionsConnection
 * loads the section list with the current experiment settings. onSectionFetched marks the section
 * completed and decides whether more units remain. It then attaches a placeholder, either a
 * scroll-load trigger or a See More, and when the section is exhausted it can start loading the
 * following section. Model updates are skipped when the sections data is absent, and in that case
 * onSectionFetched does not notify the view at all.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$Placeholder;
import com.facebook.timeline.units.model.TimelineSectionData$ScrollLoadTrigger;
import com.facebook.timeline.units.model.TimelineSectionData$SeeMore;
import com.facebook.timeline.units.model.TimelineSectionLoadState;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public class TimelineViewCallbackUtil {

  private final TimelineContext context;
  private final TimelineStoriesDataFetcher$ViewCallback viewCallback;
  /**
   * When absent, every model update is skipped, but onFetchStarted still notifies the view.
   */
  private final Optional<TimelineAllSectionsData> allSectionsData;
  private final TimelineInfiniteScrollExperimentController infiniteScrollExperiment;
  private final TimelineNavigationExperimentController navigationExperiment;

  public TimelineViewCallbackUtil (
      TimelineContext context,
      TimelineStoriesDataFetcher$ViewCallback viewCallback,
      Optional<TimelineAllSectionsData> allSectionsData,
      TimelineInfiniteScrollExperimentController infiniteScrollExperiment,
      TimelineNavigationExperimentController navigationExperiment) {
    this.context = context;
    this.viewCallback = viewCallback;
    this.allSectionsData = allSectionsData;
    this.infiniteScrollExperiment = infiniteScrollExperiment;
    this.navigationExperiment = navigationExperiment;
  }

  public final void onFetchStarted(TimelineSectionFetchParams timelineSectionFetchParams) {
    if (this.allSectionsData.isPresent()) {
      this.allSectionsData.get().setLoadState(timelineSectionFetchParams, TimelineSectionLoadState.LOADING);
    }
    // The load state is set first, so the view sees LOADING when it redraws after
    // notifyDataChanged.
    this.viewCallback.onSectionFetchStarted(timelineSectionFetchParams);
    this.viewCallback.notifyDataChanged();
  }

  public final void applySectionsConnection(
      FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields sectionsConnection) {
    if (this.allSectionsData.isPresent()) {
      // The prefetch count and max units are read from the experiment even when it is disabled;
      // the enabled flags are passed separately so the model can decide how to use them.
      this.allSectionsData.get().setSections(sectionsConnection,
          infiniteScrollExperiment.isEnabled(context),
          navigationExperiment.isEnabled(),
          infiniteScrollExperiment.getPrefetchCount(),
          infiniteScrollExperiment.getMaxUnits());
    }
  }

  public final void onSectionFetched(
      GraphQLTimelineSection timelineSection,
      TimelineSectionFetchParams timelineSectionFetchParams,
      DataFreshnessResult freshness,
      ResultSource resultSource,
      long clientTimeMs) {
    if (this.allSectionsData.isPresent()) {
      this.allSectionsData.get().setLoadState(timelineSectionFetchParams, TimelineSectionLoadState.COMPLETED);
      // Computed before addSection, so hasMoreUnits adds the section's unit count as stored before
      // this result to the newly fetched edges.
      boolean hasMoreUnits = hasMoreUnits(timelineSection, timelineSectionFetchParams);
      Optional<? extends TimelineSectionData$Placeholder> placeholder = buildPlaceholder(timelineSectionFetchParams, hasMoreUnits, timelineSection);

      this.allSectionsData.get().addSection(timelineSection, placeholder, this.context);

      Optional<? extends TimelineSectionData$ScrollLoadTrigger> loadTrigger =
          createScrollLoadTrigger(timelineSection, hasMoreUnits);
      // The trigger is stored against the section after this one, and it is absent whenever this
      // section still has more units.
      this.allSectionsData.get().setScrollLoadTrigger(this.allSectionsData.get().getNextSectionId(timelineSection.getId()),
          loadTrigger);
      // Auto-load runs only with infinite scroll on, navigation off, and the section holding zero
      // units after addSection.
      if (shouldAutoLoadSection(timelineSection.getId())) {
        this.allSectionsData.get().autoLoadSection(timelineSection.getId());
      }

      this.viewCallback.onSectionFetched(timelineSectionFetchParams, freshness, resultSource, clientTimeMs);
    }
  }

  private boolean shouldAutoLoadSection(final String sectionId) {
    if (!this.allSectionsData.isPresent()) {
      return false;
    }
    final TimelineSectionData section = this.allSectionsData.get().getSection(sectionId);
    if (section == null) {
      return false;
    }
    return infiniteScrollExperiment.isEnabled(context) &&
        !navigationExperiment.isEnabled() &&
        section.getUnitCount() == 0;
  }

  /**
   * Returns true only when a next page exists with a non-null end cursor, unless the max-units cap
   * is reached. For example, with maxUnits 10, 6 units already stored and 4 new edges, 6 + 4 >= 10
   * gives false even though the server reports another page.
   */
  private boolean hasMoreUnits(GraphQLTimelineSection sectionResult, TimelineSectionFetchParams timelineSectionFetchParams) {
    if (sectionResult == null || sectionResult.getTimelineUnits() == null) {
      return false;
    }

    // If we are using maxUnits, let's hide see more when we reach maxUnits
    if (infiniteScrollExperiment.isEnabled(context) &&
        timelineSectionFetchParams.maxUnits != null &&
        timelineSectionFetchParams.expanded == ExpandedInputExpanded.FALSE &&
        allSectionsData.get().getSection(sectionResult.getId()).getUnitCount() + sectionResult.getTimelineUnits().getEdges().size() >= timelineSectionFetchParams.maxUnits) {
      return false;
    }

    return sectionResult.getTimelineUnits().getPageInfo() != null &&
        sectionResult.getTimelineUnits().getPageInfo().getHasNextPage() &&
        sectionResult.getTimelineUnits().getPageInfo().getEndCursor() != null;
  }


  /**
   * Returns absent when no more units remain. Otherwise it returns a scroll-load trigger that
   * carries the end cursor and the params count, or a See More placeholder that also turns off
   * auto-load for the section.
   */
  private Optional<? extends TimelineSectionData$Placeholder> buildPlaceholder(
      TimelineSectionFetchParams timelineSectionFetchParams,
      boolean hasMoreUnits, GraphQLTimelineSection timelineSection) {
    Optional<? extends TimelineSectionData$Placeholder> placeholder = Optional.absent();
    // A null section fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(
        timelineSection,
        "SectionResult should not be absent unless server side error.");

    if (hasMoreUnits) {
      TimelineSectionData sectionData = allSectionsData.get().getSection(timelineSection.getId());
      if (shouldLoadMore(sectionData, timelineSectionFetchParams.count)) {
        // Pre-fetch mode
        placeholder = Optional.of(new TimelineSectionData$ScrollLoadTrigger(
            timelineSection.getId(), timelineSection.getTimelineUnits().getPageInfo().getEndCursor(), timelineSectionFetchParams.count));
      } else {
        // On demand mode
        sectionData.setAutoLoadEnabled(false);
        placeholder = Optional.of(new TimelineSectionData$SeeMore(
            timelineSection.getId(), timelineSection.getTimelineUnits().getPageInfo().getEndCursor()));

      }
    }
    return placeholder;
  }

  /**
   * A missing section counts as not fully loaded. Loading continues if the remaining count is
   * above zero, the viewer is not the timeline owner, or infinite scroll is on. For example, the
   * owner's own timeline with count 0 and the experiment off gets See More.
   */
  private boolean shouldLoadMore(TimelineSectionData sectionData, int currentPrefetchCount) {
    boolean isSectionFullLoaded = sectionData != null ? sectionData.isFullyLoaded() : false;
    boolean useMaxUnits = infiniteScrollExperiment.isEnabled(context);
    return !isSectionFullLoaded && (currentPrefetchCount > 0 || !context.isViewerSelf() || useMaxUnits);
  }

  /**
   * Get which section need more data and set up the fetch params
   */
  private Optional<? extends TimelineSectionData$ScrollLoadTrigger>
      createScrollLoadTrigger(GraphQLTimelineSection timelineSection, boolean hasMoreUnits) {
    // The next section is considered only once the current one has no more units.
    if (hasMoreUnits) {
      return Optional.absent();
    }

    String nextSectionId = this.allSectionsData.get().getNextSectionId(timelineSection.getId());
    if (nextSectionId != null) {
      TimelineSectionData nextSectionData = this.allSectionsData.get().getSection(nextSectionId);

      // The next section is marked LOADING before the trigger is returned, so a later fetch fails
      // the isLoading check and cannot create a second trigger for it.
      if (infiniteScrollExperiment.isEnabled(context) &&
          !nextSectionData.isLoading() &&
          !nextSectionData.isLoaded()) {
        nextSectionData.prepareForLoad();
        final TimelineSectionData$ScrollLoadTrigger scrollLoadTrigger =
            new TimelineSectionData$ScrollLoadTrigger(nextSectionId, null /* cursor */, 0 /* count to load */);
        nextSectionData.setLoadState(TimelineSectionLoadState.LOADING, TimelineSectionFetchParamsHelper.createScrollLoadParams(scrollLoadTrigger));
        return Optional.of(scrollLoadTrigger);
      }
    }

    return Optional.absent();
  }
}
