package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTaggableActivitySuggestionsEdge extends GeneratedGraphQLTaggableActivitySuggestionsEdge {
  public GraphQLTaggableActivitySuggestionsEdge(Parcel in) {
    super(in);
  }

  public GraphQLTaggableActivitySuggestionsEdge() {
    super();
  }

  public GraphQLTaggableActivitySuggestionsEdge(GeneratedGraphQLTaggableActivitySuggestionsEdge$Builder builder) {
    super(builder);
  }

  public String getCursor() {
    return cursor;
  }

  public GraphQLImage getIconImageLarge() {
    return iconImageLarge;
  }

  public GraphQLProfile getNode() {
    return node;
  }
}
