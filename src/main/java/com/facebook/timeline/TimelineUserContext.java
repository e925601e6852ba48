package com.facebook.timeline;

import android.os.ParcelUuid;

import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;

import javax.annotation.Nullable;

/**
 * The context of a person's timeline screen, as its friending controller reads it: the profile
 * shown, the id the screen's header subscribers are keyed on, and the surface a friend request
 * sent from the header names.
 */
public class TimelineUserContext extends TimelineContext {
  public TimelineUserContext(
      long viewerId,
      long profileId,
      TimelineContext$TimelineType timelineType,
      ParcelUuid fragmentUuid,
      String perfSessionId) {
    super(viewerId, profileId, timelineType, fragmentUuid, perfSessionId);
  }

  public ParcelUuid getUuid() {
    return getFragmentUuid();
  }

  /** A timeline opened from a profile link names no referring surface. */
  @Nullable
  public FriendRequestMakeRef getReferrer() {
    return null;
  }
}
