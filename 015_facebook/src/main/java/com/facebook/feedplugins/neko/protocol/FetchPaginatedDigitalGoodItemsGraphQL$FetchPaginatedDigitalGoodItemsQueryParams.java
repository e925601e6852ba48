/*
 * Collects the string parameters for the paginated digital good items query. Each setter stores
 * its value under the key that matches a placeholder in the query text (offsetCount, afterCursor,
 * count) and returns this, so calls can chain.
 */
package com.facebook.feedplugins.neko.protocol;

/**
 * A simple builder class specialized for GraphQL params.
 */
public final class FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryParams
    extends com.facebook.graphql.query.GraphQlQueryParamSet {
  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryParams setOffsetCount(String value) {
    this.addStringParam("offsetCount", value);
    return this;
  }

  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryParams setAfterCursor(String value) {
    this.addStringParam("afterCursor", value);
    return this;
  }

  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryParams setCount(String value) {
    this.addStringParam("count", value);
    return this;
  }
}
