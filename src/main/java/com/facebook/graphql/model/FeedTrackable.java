package com.facebook.graphql.model;

/**
 * A feed unit that carries the tracking data the server sent with it, which impression and
 * click logging send back.
 */
public interface FeedTrackable {
  /**
   * The tracking data of the unit as the server sent it; null when there is none.
   */
  String getTracking();
}
