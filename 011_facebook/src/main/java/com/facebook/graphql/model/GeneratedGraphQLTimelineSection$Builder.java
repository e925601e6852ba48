/*
 * Collects a timeline section's field values and passes itself to the section's constructor when
 * build() is called.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLTimelineSection$Builder {
  public String id;
  public String label;
  public String urlString;


  public GeneratedGraphQLTimelineSection$Builder() {
    // Throws IllegalStateException unless this is the concrete subclass, so the casts in setId and
    // build cannot fail.
    Preconditions.checkState(this instanceof GraphQLTimelineSection$Builder);
  }

  
  public GraphQLTimelineSection$Builder setId(String id) {
    this.id = id;
    return (GraphQLTimelineSection$Builder) this;
  }

  public GraphQLTimelineSection build() {
    return new GraphQLTimelineSection((GraphQLTimelineSection$Builder) this);
  }
}
