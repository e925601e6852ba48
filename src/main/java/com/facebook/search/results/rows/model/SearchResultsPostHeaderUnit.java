package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;

/**
 * The header above a run of posts of one role (the viewer's feed posts, or public posts).
 */
public class SearchResultsPostHeaderUnit extends SearchResultsBaseFeedUnit {
  private final GraphQLGraphSearchResultRole role;

  public SearchResultsPostHeaderUnit(GraphQLGraphSearchResultRole role) {
    this.role = role;
  }

  public final GraphQLGraphSearchResultRole getRole() {
    return role;
  }
}
