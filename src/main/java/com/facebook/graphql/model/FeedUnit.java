package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;

/**
 * A unit of the news feed (a story, a story set, a list of suggestions, ...): what the feed and
 * its cache need of every kind of unit.
 */
public interface FeedUnit {
  /**
   * The GraphQL type of the unit.
   */
  GraphQLObjectType getType();

  /**
   * When the unit was fetched, in milliseconds; -1 while unknown.
   */
  long getFetchTimeMs();

  void setFetchTimeMs(long fetchTimeMs);

  /**
   * The id under which the feed cache keeps the unit.
   */
  String getCacheId();

  String getDebugInfo();

  /**
   * The server id of the unit, or null for a unit that has none (a unit made on the client).
   * Units with an id return it; the feed uses it to match a unit across fetches.
   */
  default String getId() {
    return null;
  }
}
