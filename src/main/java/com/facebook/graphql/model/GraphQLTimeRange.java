package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class GraphQLTimeRange extends GeneratedGraphQLTimeRange {
  public GraphQLTimeRange(Parcel in) {
    super(in);
  }

  public GraphQLTimeRange() {
    super();
  }

  @JsonIgnore
  public long getStartTime() {
    return start;
  }

  @JsonIgnore
  public long getEndTime() {
    return end;
  }
}
