package com.facebook.timeline.header;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.timeline.ipc.TimelineContext;

import javax.annotation.Nullable;

/**
 * The data of a timeline header, for the profile its context names. It tracks how far the data
 * has loaded and counts its changes, so a view knows when to bind again.
 */
public abstract class TimelineHeaderData {
  private final TimelineContext timelineContext;
  private TimelineHeaderData$InitializeState initializeState =
      TimelineHeaderData$InitializeState.UNINITIALIZED;
  @Nullable private DataFreshnessResult dataFreshness;
  private int version;

  protected TimelineHeaderData(TimelineContext timelineContext) {
    this.timelineContext = timelineContext;
  }

  public final TimelineContext getTimelineContext() {
    return timelineContext;
  }

  /** Forgets all data; the header starts loading again. */
  public void clearData() {
    initializeState = TimelineHeaderData$InitializeState.UNINITIALIZED;
    dataFreshness = null;
    onDataChanged();
  }

  public final TimelineHeaderData$InitializeState getInitializeState() {
    return initializeState;
  }

  protected final void setInitializeState(TimelineHeaderData$InitializeState initializeState) {
    this.initializeState = initializeState;
    onDataChanged();
  }

  /** The server's data has arrived; later preliminary data no longer replaces it. */
  protected final void markFinalData() {
    setInitializeState(TimelineHeaderData$InitializeState.FINAL_DATA);
  }

  public final boolean isStillLoading() {
    return initializeState != TimelineHeaderData$InitializeState.FINAL_DATA;
  }

  /** Whether any data, preliminary or final, has been set since the header was last cleared. */
  public final boolean isLoaded() {
    return initializeState != TimelineHeaderData$InitializeState.UNINITIALIZED;
  }

  public final boolean hasPreliminaryData() {
    return initializeState == TimelineHeaderData$InitializeState.PRELIM_DATA;
  }

  @Nullable
  public final DataFreshnessResult getDataFreshness() {
    return dataFreshness;
  }

  protected final void setDataFreshness(DataFreshnessResult dataFreshness) {
    this.dataFreshness = dataFreshness;
  }

  /** Grows by one with every change, so a view bound at an older version binds again. */
  public final int getVersion() {
    return version;
  }

  protected final void onDataChanged() {
    version++;
  }

  /** The friendship or subscription, which the header's action buttons show, changed. */
  protected final void onActionDataChanged() {
    version++;
  }

  /** Data taken from the viewer's contact was applied. */
  protected final void onContactDataApplied() {
    onDataChanged();
  }

  public abstract String getName();

  public abstract GraphQLFriendshipStatus getFriendshipStatus();

  public abstract GraphQLSubscribeStatus getSubscribeStatus();
}
