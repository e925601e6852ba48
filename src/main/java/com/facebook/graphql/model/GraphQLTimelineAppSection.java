/*
 * Timeline app section model; its no-arg, Parcel and generated-builder constructors each forward
 * to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppSection extends GeneratedGraphQLTimelineAppSection {
  public GraphQLTimelineAppSection() {
    super();
  }

  public GraphQLTimelineAppSection(Parcel source) {
    super(source);
  }

  public GraphQLTimelineAppSection(GeneratedGraphQLTimelineAppSection$Builder builder) {
    super(builder);
  }
}
