package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLResearchPollFeedUnit extends GeneratedGraphQLResearchPollFeedUnit {
  public GraphQLResearchPollFeedUnit() {
    super();
  }

  public GraphQLResearchPollFeedUnit(Parcel _parcel) {
    super(_parcel);
  }

  public GraphQLResearchPollFeedUnit(GeneratedGraphQLResearchPollFeedUnit$Builder _builder) {
    super(_builder);
  }
}
