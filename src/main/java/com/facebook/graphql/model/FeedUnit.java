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
}
