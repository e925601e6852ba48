/*
 * Mutable holder for one suggestion edge. The setters for cursor, icon image and node return the
 * builder for chaining, and the remaining public fields are assigned directly. build then passes
 * the holder to the edge constructor, which copies every field by reference.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLTaggableActivitySuggestionsEdge$Builder {
    public String cursor;
    public GraphQLImage iconImageLarge;
    public GraphQLProfile node;
    public String displayName;
    public boolean showAttachmentPreview;
    public ImmutableList<GraphQLTaggableActivityIcon> customIconSuggestions;
    public GraphQLTextWithEntities subtext;

    public GraphQLTaggableActivitySuggestionsEdge$Builder setCursor(String cursor) {
        this.cursor = cursor;
        return (GraphQLTaggableActivitySuggestionsEdge$Builder) this;
    }

    public GraphQLTaggableActivitySuggestionsEdge$Builder setIconImageLarge(GraphQLImage iconImageLarge) {
        this.iconImageLarge = iconImageLarge;
        return (GraphQLTaggableActivitySuggestionsEdge$Builder) this;
    }

    public GraphQLTaggableActivitySuggestionsEdge$Builder setNode(GraphQLProfile node) {
        this.node = node;
        return (GraphQLTaggableActivitySuggestionsEdge$Builder) this;
    }

    public GeneratedGraphQLTaggableActivitySuggestionsEdge$Builder() {
        // Throws IllegalStateException unless the object is a
        // GraphQLTaggableActivitySuggestionsEdge$Builder, so the casts in the setters and in build
        // cannot fail.
        Preconditions.checkState(this instanceof GraphQLTaggableActivitySuggestionsEdge$Builder);
    }

    public GraphQLTaggableActivitySuggestionsEdge build() {
        return new GraphQLTaggableActivitySuggestionsEdge((GraphQLTaggableActivitySuggestionsEdge$Builder) this);
    }
}
