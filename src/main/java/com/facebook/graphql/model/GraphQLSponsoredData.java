/*
 * Sponsored data model; its builder constructor takes the generated builder type, so
 * GraphQLSponsoredData$Builder also fits.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSponsoredData extends GeneratedGraphQLSponsoredData {
  public GraphQLSponsoredData() {
    super();
  }

  public GraphQLSponsoredData(GeneratedGraphQLSponsoredData$Builder builder) {
    super(builder);
  }

  public GraphQLSponsoredData(Parcel parcel) {
    super(parcel);
  }
}
