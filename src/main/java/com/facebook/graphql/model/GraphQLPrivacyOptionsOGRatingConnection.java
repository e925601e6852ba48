package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPrivacyOptionsOGRatingConnection extends GeneratedGraphQLPrivacyOptionsOGRatingConnection {
  public GraphQLPrivacyOptionsOGRatingConnection() {
    super();
  }

  public GraphQLPrivacyOptionsOGRatingConnection(Parcel parcel) {
    super(parcel);
  }
}
