/*
 * Model for one item of a timeline app collection. @JsonDeserialize makes Jackson read it with
 * GraphQLTimelineAppCollectionItemDeserializer, and both constructors forward to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import android.os.Parcel;

@JsonDeserialize(using = GraphQLTimelineAppCollectionItemDeserializer.class)
public class GraphQLTimelineAppCollectionItem extends GeneratedGraphQLTimelineAppCollectionItem {
  public GraphQLTimelineAppCollectionItem() {
    super();
  }

  public GraphQLTimelineAppCollectionItem(Parcel in) {
    super(in);
  }
}
