package com.facebook.friends.protocol;

import javax.annotation.Nullable;

/**
 * One person shown to the viewer as someone they may know, and where it was shown.
 */
public class PeopleYouMayKnowItemParams {
  public final long userId;
  @Nullable public final String peopleYouMayKnowLocation;

  public PeopleYouMayKnowItemParams(long userId, @Nullable String peopleYouMayKnowLocation) {
    this.userId = userId;
    this.peopleYouMayKnowLocation = peopleYouMayKnowLocation;
  }
}
