package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * What a save action link saves: the saved item, and whether the viewer has saved it.
 */
public class GraphQLSaveTarget extends GeneratedGraphQLSaveTarget {
  public GraphQLSaveTarget() {
    super();
  }

  public GraphQLSaveTarget(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSaveTarget(GeneratedGraphQLSaveTarget$Builder builder) {
    super(builder);
  }

  /** Whether the viewer has saved the item. */
  @JsonIgnore
  public boolean isSaved() {
    return getViewerSavedState() == GraphQLSavedState.SAVED;
  }
}
