package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlQueryParamSet;

/**
 * The variables of FetchPageAppsQuery.
 */
public final class FetchPageAppsGraphQL$FetchPageAppsQueryParams extends GraphQlQueryParamSet {
  /**
   * Sets the page_id variable and returns this, so calls can be chained.
   */
  public FetchPageAppsGraphQL$FetchPageAppsQueryParams setPageId(String value) {
    super.addStringParam("page_id", value);
    return this;
  }
}
