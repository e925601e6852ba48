/*
 * Trending games summary feed unit item over its generated superclass, constructible empty or from
 * a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTrendingGamesSummaryFeedUnitItem extends GeneratedGraphQLTrendingGamesSummaryFeedUnitItem {
  public GraphQLTrendingGamesSummaryFeedUnitItem() {
    super();
  }

  public GraphQLTrendingGamesSummaryFeedUnitItem(Parcel p) {
    super(p);
  }
}
