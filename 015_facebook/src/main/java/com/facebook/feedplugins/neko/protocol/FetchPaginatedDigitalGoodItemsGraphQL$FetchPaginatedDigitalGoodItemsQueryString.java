/*
 * Defines the typed GraphQL query that fetches a page of additional neko ad items for the viewer,
 * parsed into the query model class. The query text has three placeholders, <offsetCount>,
 * <afterCursor> and <count>, which the setters fill by key name. The fragment strings passed to
 * the constructor supply the definitions the text refers to, such as
 * AdditionalNekoAdItemsConnection.
 */
package com.facebook.feedplugins.neko.protocol;

public class FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString
    extends com.facebook.graphql.query.TypedGraphQlQueryString<com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel> {
  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString() {
    // Passes the model class, query name, query text and fragment list; the fragments are sent
    // together with the text, so a fragment referenced in the text needs an entry here.
    super(com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQLModels.getQueryModelClass(), false, "FetchPaginatedDigitalGoodItemsQuery", "Query FetchPaginatedDigitalGoodItemsQuery {viewer(){additional_neko_ads.feed_unit_args(<offsetCount>).after(<afterCursor>).first(<count>){@AdditionalNekoAdItemsConnection}}}", "1f6c896f76c5bb007a7820e4acac2d5f", "10152804025986729", new com.facebook.graphql.query.GraphQlFragmentString[]{com.facebook.feedplugins.neko.protocol.FetchPaginatedDigitalGoodItemsGraphQL.additionalNekoAdItemsConnectionFragment(), com.facebook.graphql.querybuilder.common.CommonGraphQL.defaultImageFields(), com.facebook.feedplugins.neko.protocol.FetchDigitalGoodUnitItemGraphQL.digitalGoodFeedUnitItemFragment(), com.facebook.api.graphql.NewsFeedDefaultsGraphQL.negativeFeedbackActionsConnectionFragment(), com.facebook.api.graphql.NewsFeedDefaultsGraphQL.sponsoredData()}, com.google.common.collect.ImmutableSet.of());
  }

  /**
   * The setters fill the query's placeholders: the offset fills <offsetCount>.
   */
  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString setOffset(String value) {
    setParam("offsetCount", value);
    return this;
  }

  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString setCount(String value) {
    // Fills <count>, the value passed to first(); the key must match the placeholder name exactly.
    setParam("count", value);
    return this;
  }

  public FetchPaginatedDigitalGoodItemsGraphQL$FetchPaginatedDigitalGoodItemsQueryString setAfterCursor(String value) {
    // Fills <afterCursor>, the value passed to after(), for fetching the page after a given
    // cursor.
    setParam("afterCursor", value);
    return this;
  }
}
