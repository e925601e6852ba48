/*
 * Collects the values for a GraphQLDiscoveryFeedUnitItem in public fields and passes itself to
 * that model's constructor in build(). Each setter stores one value and returns the same instance
 * cast to the subclass type, so calls can be chained. hideableToken has no setter and is assigned
 * directly on its public field.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLDiscoveryFeedUnitItem$Builder {
  public String hideableToken;
  public GraphQLProfile profile;
  public GraphQLTextWithEntities subtitle;
  public String tracking;

  public GeneratedGraphQLDiscoveryFeedUnitItem$Builder() {
    // Throws IllegalStateException unless the runtime type is
    // GraphQLDiscoveryFeedUnitItem$Builder, so the casts in every setter and in build() cannot
    // fail.
    Preconditions.checkState(this instanceof GraphQLDiscoveryFeedUnitItem$Builder);
  }

  public GraphQLDiscoveryFeedUnitItem$Builder setProfile(GraphQLProfile profile) {
    this.profile = profile;
    return (GraphQLDiscoveryFeedUnitItem$Builder)this;
  }

  public GraphQLDiscoveryFeedUnitItem$Builder setSubtitle(GraphQLTextWithEntities subtitle) {
    this.subtitle = subtitle;
    return (GraphQLDiscoveryFeedUnitItem$Builder)this;
  }

  public GraphQLDiscoveryFeedUnitItem$Builder setTracking(String tracking) {
    this.tracking = tracking;
    return (GraphQLDiscoveryFeedUnitItem$Builder)this;
  }

  /**
   * Each call creates a new item from the builder's current field values; the generated base
   * constructor copies all four fields.
   */
  public GraphQLDiscoveryFeedUnitItem build() {
    return new GraphQLDiscoveryFeedUnitItem((GraphQLDiscoveryFeedUnitItem$Builder)this);
  }
}
