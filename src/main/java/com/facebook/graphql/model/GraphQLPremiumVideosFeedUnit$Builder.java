package com.facebook.graphql.model;

public class GraphQLPremiumVideosFeedUnit$Builder extends GeneratedGraphQLPremiumVideosFeedUnit$Builder {
  boolean isVideoFirstView = true;

  /** Whether the built unit's first video has not been viewed yet. */
  public GraphQLPremiumVideosFeedUnit$Builder setIsVideoFirstView(boolean isVideoFirstView) {
    this.isVideoFirstView = isVideoFirstView;
    return this;
  }
}
