package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppSectionsConnection extends GeneratedGraphQLTimelineAppSectionsConnection {
  public GraphQLTimelineAppSectionsConnection() {
    super();
  }

  public GraphQLTimelineAppSectionsConnection(Parcel in) {
    super(in);
  }
}
