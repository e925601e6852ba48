package com.facebook.feedplugins.neko.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query for the next page of a paginated digital goods feed unit, and its connection
 * fragment.
 */
public final class FetchPaginatedDigitalGoodItemsGraphQL {
  private FetchPaginatedDigitalGoodItemsGraphQL() {
  }

  public static final FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString createQuery() {
    return new FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString();
  }

  /**
   * One page of items: each edge's digital good item, and where the page ends.
   */
  public static final GraphQlFragmentString additionalNekoAdItemsConnectionFragment() {
    return new GraphQlFragmentString("AdditionalNekoAdItemsConnection", "QueryFragment AdditionalNekoAdItemsConnection : AdditionalNekoAdItemsConnection {edges{node{@DigitalGoodFeedUnitItem}},page_info{end_cursor,has_next_page}}");
  }
}
