package com.facebook.graphql.model;

/**
 * Something that holds a feed unit, such as a list item that shows one.
 */
public interface HasFeedUnit {
  FeedUnit getFeedUnit();
}
