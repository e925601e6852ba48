package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEntityAtRange extends GeneratedGraphQLEntityAtRange {
  public GraphQLEntityAtRange() {
    super();
  }

  public GraphQLEntityAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLEntityAtRange(GeneratedGraphQLEntityAtRange$Builder builder) {
    super(builder);
  }
}
