package com.facebook.timeline.units.model;

import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsEdge;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * One section of a timeline (recent stories, a year, ...): its label, the stories fetched so far,
 * the placeholder for the next page and its loading indicator.
 */
public class TimelineSectionData {
  public final String sectionId;
  @Nullable public final Integer year;
  @Nullable public final String url;
  private final TimelineSectionData$LoadingIndicator loadingIndicator;
  private final TimelineSectionData$TimelineSectionLabel sectionLabel;
  private final List<GraphQLStory> units = new ArrayList<GraphQLStory>();
  private Optional<? extends TimelineSectionData$Placeholder> placeholder = Optional.absent();
  @Nullable private TimelineSectionData$SeeAllForYear seeAllForYear;
  private boolean autoLoadEnabled = true;
  private boolean expanded;
  private boolean fullyLoaded;

  public TimelineSectionData(
      String sectionId,
      @Nullable String label,
      @Nullable Integer year,
      @Nullable String url,
      boolean fullScreenLabel,
      boolean hideLabelWhenLoading) {
    this.sectionId = sectionId;
    this.year = year;
    this.url = url;
    this.loadingIndicator = new TimelineSectionData$LoadingIndicator(sectionId);
    this.sectionLabel = new TimelineSectionData$TimelineSectionLabel(
        this, label, loadingIndicator, fullScreenLabel, hideLabelWhenLoading);
  }

  public final TimelineSectionData$TimelineSectionLabel getSectionLabel() {
    return sectionLabel;
  }

  public final int getUnitCount() {
    return units.size();
  }

  public final List<GraphQLStory> getUnits() {
    return units;
  }

  public final boolean isAutoLoadEnabled() {
    return autoLoadEnabled;
  }

  public final void setAutoLoadEnabled(boolean autoLoadEnabled) {
    this.autoLoadEnabled = autoLoadEnabled;
  }

  /** True once a fetch came back without a next page, or the story cap was reached. */
  public final boolean isFullyLoaded() {
    return fullyLoaded;
  }

  public final boolean isLoading() {
    return loadingIndicator.isLoading();
  }

  public final boolean isLoaded() {
    return sectionLabel.isLoaded;
  }

  public final boolean hasFailed() {
    return loadingIndicator.hasFailed();
  }

  /** Whether the last fetch asked for the expanded (all stories) form of the section. */
  public final boolean isExpanded() {
    return expanded;
  }

  /** Clears the stale placeholder and failure of an earlier try before a new fetch starts. */
  public final void prepareForLoad() {
    placeholder = Optional.absent();
    loadingIndicator.setLoadState(TimelineSectionLoadState.NOT_LOADED, null);
  }

  public final void setLoadState(TimelineSectionLoadState loadState, @Nullable TimelineSectionFetchParams fetchParams) {
    loadingIndicator.setLoadState(loadState, fetchParams);
    if (fetchParams != null && loadState == TimelineSectionLoadState.LOADING) {
      expanded = fetchParams.expanded == ExpandedInputExpanded.TRUE;
    }
  }

  public final void setLoadState(TimelineSectionLoadState loadState) {
    loadingIndicator.setLoadState(loadState);
  }

  /**
   * Appends a fetched page. The page's placeholder replaces the old one; without one the section
   * has no more pages.
   */
  public final void addUnits(
      @Nullable List<GraphQLTimelineSectionUnitsEdge> edges,
      Optional<? extends TimelineSectionData$Placeholder> nextPlaceholder) {
    if (edges != null) {
      for (GraphQLTimelineSectionUnitsEdge edge : edges) {
        if (edge != null && edge.getNode() != null) {
          units.add(edge.getNode());
        }
      }
    }
    placeholder = nextPlaceholder;
    fullyLoaded = !nextPlaceholder.isPresent();
    sectionLabel.isLoaded = true;
  }

  public final Optional<? extends TimelineSectionData$Placeholder> getPlaceholder() {
    return placeholder;
  }

  public final void setPlaceholder(Optional<? extends TimelineSectionData$Placeholder> placeholder) {
    this.placeholder = placeholder;
  }

  public final void setSeeAllForYear(@Nullable TimelineSectionData$SeeAllForYear seeAllForYear) {
    this.seeAllForYear = seeAllForYear;
  }

  public final boolean containsStory(String storyId) {
    for (GraphQLStory story : units) {
      if (storyId != null && storyId.equals(story.getId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The rows of this section in list order: label, stories, then the placeholder, the see-all
   * row or the loading indicator.
   */
  final void addRows(List<Object> rows) {
    if (sectionLabel.shouldDisplay()) {
      rows.add(sectionLabel);
    }
    rows.addAll(units);
    if (placeholder.isPresent()) {
      rows.add(placeholder.get());
    } else if (seeAllForYear != null) {
      rows.add(seeAllForYear);
    }
    if (!loadingIndicator.isInvisible() && !placeholder.isPresent()) {
      rows.add(loadingIndicator);
    }
  }
}
