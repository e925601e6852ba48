/*
 * Suggestion edge model. The constructors forward to the generated superclass, and the getters
 * return inherited fields as stored, without copying or null checks. The custom icon suggestions
 * come back as the stored ImmutableList, and showAttachmentPreview is a primitive that defaults to
 * false when never set.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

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

  public String getDisplayName() {
    return displayName;
  }

  public boolean getShowAttachmentPreview() {
    return showAttachmentPreview;
  }

  public ImmutableList<GraphQLTaggableActivityIcon> getCustomIconSuggestions() {
    return customIconSuggestions;
  }

  public GraphQLTextWithEntities getSubtext() {
    return subtext;
  }
}
