package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLApproximateCount extends GeneratedGraphQLApproximateCount {
  public GraphQLApproximateCount() {
    super();
  }

  public GraphQLApproximateCount(Parcel in) {
    super(in);
  }

  public GraphQLApproximateCount(GeneratedGraphQLApproximateCount.Builder builder) {
    super(builder);
  }

  /**
   * Builds a {@link GraphQLApproximateCount}; the count and its setter are the generated
   * builder's.
   */
  public static class Builder extends GeneratedGraphQLApproximateCount.Builder {
    public Builder() {
    }
  }
}
