package com.facebook.friends.protocol;

import javax.annotation.Nullable;

/**
 * One page of people you may know: where they are shown, how many, the cursor to continue after
 * (null for the first page) and the size of their profile pictures.
 */
public class FetchFriendingPossibilitiesParams {
  public final PeopleYouMayKnowLocation location;
  public final int first;
  @Nullable public final String after;
  public final int pictureSize;

  public FetchFriendingPossibilitiesParams(
      PeopleYouMayKnowLocation location, int first, @Nullable String after, int pictureSize) {
    this.location = location;
    this.first = first;
    this.after = after;
    this.pictureSize = pictureSize;
  }
}
