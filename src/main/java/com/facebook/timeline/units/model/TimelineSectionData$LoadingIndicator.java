package com.facebook.timeline.units.model;

import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;

import javax.annotation.Nullable;

/**
 * The loading (or retry) row of one section. A null sectionId and fetchParams mark the
 * indicator of the first units, before any section is known.
 */
public class TimelineSectionData$LoadingIndicator {
  @Nullable public final String sectionId;
  @Nullable public TimelineSectionFetchParams fetchParams;
  private TimelineSectionLoadState loadState = TimelineSectionLoadState.NOT_LOADED;

  public TimelineSectionData$LoadingIndicator() {
    this(null);
  }

  public TimelineSectionData$LoadingIndicator(@Nullable String sectionId) {
    this.sectionId = sectionId;
  }

  public final void setLoadState(TimelineSectionLoadState loadState) {
    this.loadState = loadState;
  }

  public final void setLoadState(TimelineSectionLoadState loadState, @Nullable TimelineSectionFetchParams fetchParams) {
    this.loadState = loadState;
    this.fetchParams = fetchParams;
  }

  public final TimelineSectionLoadState getLoadState() {
    return loadState;
  }

  public final boolean isLoading() {
    return loadState == TimelineSectionLoadState.LOADING;
  }

  public final boolean hasFailed() {
    return loadState == TimelineSectionLoadState.FAILED;
  }

  /** Nothing to show while the section neither loads nor has failed. */
  public final boolean isInvisible() {
    return !isLoading() && !hasFailed();
  }
}
