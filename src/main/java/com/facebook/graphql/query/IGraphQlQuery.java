package com.facebook.graphql.query;

/**
 * A query as the cache knows it: by its name and the id it is persisted under.
 */
public interface IGraphQlQuery {
  String getQueryName();

  String getQueryId();
}
