package com.facebook.timeline.ipc;

import android.os.ParcelUuid;

import java.util.UUID;

/**
 * Who is looking at which timeline: the viewer, the profile shown, the kind of timeline, and the
 * ids that tie the fragment's events and performance logging together.
 */
public class TimelineContext {
  private final long viewerId;
  private final long profileId;
  private final TimelineContext$TimelineType timelineType;
  private final ParcelUuid fragmentUuid;
  private String perfSessionId;

  public TimelineContext(
      long viewerId,
      long profileId,
      TimelineContext$TimelineType timelineType,
      ParcelUuid fragmentUuid,
      String perfSessionId) {
    this.viewerId = viewerId;
    this.profileId = profileId;
    this.timelineType = timelineType;
    this.fragmentUuid = fragmentUuid;
    this.perfSessionId = perfSessionId;
  }

  public long getViewerId() {
    return viewerId;
  }

  public long getProfileId() {
    return profileId;
  }

  public TimelineContext$TimelineType getTimelineType() {
    return timelineType;
  }

  /** The id the fragment's event buses key their subscribers on. */
  public ParcelUuid getFragmentUuid() {
    return fragmentUuid;
  }

  public String getPerfSessionId() {
    return perfSessionId;
  }

  /** True when the viewer is looking at their own timeline. */
  public boolean isViewerSelf() {
    return viewerId == profileId;
  }

  /** Only the owner of a user timeline edits its photos. */
  public boolean canEdit() {
    return isViewerSelf() && timelineType == TimelineContext$TimelineType.USER;
  }

  /** Before leaving for a screen that invalidates the stories, start a new session. */
  public void prepareForNavigation() {
    perfSessionId = UUID.randomUUID().toString();
  }
}
