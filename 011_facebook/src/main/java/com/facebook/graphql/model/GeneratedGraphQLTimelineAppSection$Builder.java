/*
 * Collects section fields through chained setters and turns them into an immutable
 * GraphQLTimelineAppSection in build. Each setter stores one value and returns the builder cast to
 * GraphQLTimelineAppSection$Builder, and the constructor check guarantees that cast succeeds. A
 * builder can be reused, and every build call makes a new section from its current field values.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.google.common.base.Preconditions;

public class GeneratedGraphQLTimelineAppSection$Builder {
  public GraphQLImage iconImage;
  public String id;
  public GraphQLImage logo;
  public String name;
  /**
   * Starts at the unset enum value rather than null, matching the section model's no-arg default.
   */
  public GraphQLTimelineAppSectionType sectionType = GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public String standaloneUrlString;
  public String tracking;
  public String urlString;

  public GeneratedGraphQLTimelineAppSection$Builder() {
    // Throws IllegalStateException unless the object is a GraphQLTimelineAppSection$Builder, so
    // the casts in the setters and build cannot fail later.
    Preconditions.checkState(this instanceof GraphQLTimelineAppSection$Builder);
  }

  public GraphQLTimelineAppSection$Builder setIconImage(GraphQLImage iconImage) {
    this.iconImage = iconImage;
    return (GraphQLTimelineAppSection$Builder) this;
  }

  public GraphQLTimelineAppSection$Builder setId(String id) {
    this.id = id;
    return (GraphQLTimelineAppSection$Builder) this;
  }

  public GraphQLTimelineAppSection$Builder setName(String name) {
    this.name = name;
    return (GraphQLTimelineAppSection$Builder) this;
  }

  public GraphQLTimelineAppSection$Builder setSectionType(GraphQLTimelineAppSectionType sectionType) {
    this.sectionType = sectionType;
    return (GraphQLTimelineAppSection$Builder) this;
  }

  public GraphQLTimelineAppSection$Builder setTracking(String tracking) {
    this.tracking = tracking;
    return (GraphQLTimelineAppSection$Builder) this;
  }

  public GraphQLTimelineAppSection build() {
    return new GraphQLTimelineAppSection((GraphQLTimelineAppSection$Builder) this);
  }
}
