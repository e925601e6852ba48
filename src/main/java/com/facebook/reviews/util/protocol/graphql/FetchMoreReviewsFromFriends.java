package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the FetchMoreReviewsFromFriends query. Each call returns a new query object, so parameters set on one do not
 * affect another.
 */
public final class FetchMoreReviewsFromFriends {
  public static final FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString createQueryString() {
    return new FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString();
  }
}
