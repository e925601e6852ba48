package com.facebook.friends.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The people the viewer was shown as someone they may know, so the server does not show them
 * again too soon.
 */
public class UpdatePeopleYouMayKnowHistoryParams {
  public final ImmutableList<Long> userIds;
  @Nullable public final String peopleYouMayKnowLocation;

  public UpdatePeopleYouMayKnowHistoryParams(
      ImmutableList<Long> userIds, @Nullable String peopleYouMayKnowLocation) {
    this.userIds = userIds;
    this.peopleYouMayKnowLocation = peopleYouMayKnowLocation;
  }
}
