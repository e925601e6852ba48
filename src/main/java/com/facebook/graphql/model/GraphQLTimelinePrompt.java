package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelinePrompt extends GeneratedGraphQLTimelinePrompt {
  public GraphQLTimelinePrompt() {
    super();
  }

  public GraphQLTimelinePrompt(Parcel source) {
    super(source);
  }
}
