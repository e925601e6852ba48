/*
 * State-info model for membership in a timeline app collection; @JsonDeserialize points Jackson at
 * GraphQLTimelineAppCollectionMembershipStateInfoDeserializer, and the constructors forward to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import android.os.Parcel;

@JsonDeserialize(using = GraphQLTimelineAppCollectionMembershipStateInfoDeserializer.class)
public class GraphQLTimelineAppCollectionMembershipStateInfo extends GeneratedGraphQLTimelineAppCollectionMembershipStateInfo {
  public GraphQLTimelineAppCollectionMembershipStateInfo() {
    super();
  }

  public GraphQLTimelineAppCollectionMembershipStateInfo(Parcel in) {
    super(in);
  }
}
