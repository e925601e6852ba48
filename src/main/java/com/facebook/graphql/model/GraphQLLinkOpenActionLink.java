package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLLinkOpenActionLink extends GeneratedGraphQLLinkOpenActionLink {
  public GraphQLLinkOpenActionLink() {
    super();
  }

  public GraphQLLinkOpenActionLink(Parcel parcel) {
    super(parcel);
  }

  GraphQLLinkOpenActionLink(GraphQLLinkOpenActionLink$Builder builder) {
    super(builder.title, builder.url);
  }
}
