/*
 * Model for one timeline context list item. @JsonDeserialize selects
 * GraphQLTimelineContextListItemDeserializer for Jackson, and the no-arg, builder and Parcel
 * constructors forward to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLTimelineContextListItemDeserializer.class)
public class GraphQLTimelineContextListItem extends GeneratedGraphQLTimelineContextListItem {
  public GraphQLTimelineContextListItem() {
    super();
  }

  public GraphQLTimelineContextListItem(GeneratedGraphQLTimelineContextListItem$Builder builder) {
    super(builder);
  }

  public GraphQLTimelineContextListItem(Parcel in) {
    super(in);
  }
}
