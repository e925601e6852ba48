package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineSection extends GeneratedGraphQLTimelineSection {
  public GraphQLTimelineSection() {
    super();
  }

  public GraphQLTimelineSection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTimelineSection(GeneratedGraphQLTimelineSection$Builder builder) {
    super(builder);
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }
}
