/*
 * Collects the nullable fields of an inline activity and turns them into a GraphQLInlineActivity.
 * Each setter stores one value and returns the builder cast to GraphQLInlineActivity$Builder so
 * calls can chain. build passes the whole builder to the GraphQLInlineActivity constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLInlineActivity$Builder {
  @Nullable
  public String label;
  @Nullable
  public GraphQLNode node;
  @Nullable
  public GraphQLTaggableActivity taggableActivity;
  @Nullable
  public GraphQLTaggableActivityIcon taggableActivityIcon;
  @Nullable
  public String text;

  public GeneratedGraphQLInlineActivity$Builder() {
    // Only the GraphQLInlineActivity$Builder subclass may be created; a direct instance fails here
    // with IllegalStateException, which keeps the casts in the setters and in build from failing
    // later.
    Preconditions.checkState(this instanceof GraphQLInlineActivity$Builder);
  }

  public GraphQLInlineActivity$Builder setLabel(@Nullable String label)
  {
    this.label = label;

    return (GraphQLInlineActivity$Builder)this;
  }

  public GraphQLInlineActivity$Builder setNode(@Nullable GraphQLNode node) {
    this.node = node;

    return (GraphQLInlineActivity$Builder)this;
  }

  public GraphQLInlineActivity$Builder setTaggableActivity(@Nullable GraphQLTaggableActivity taggableActivity) {
    this.taggableActivity = taggableActivity;

    return (GraphQLInlineActivity$Builder)this;
  }

  public GraphQLInlineActivity$Builder setTaggableActivityIcon(@Nullable GraphQLTaggableActivityIcon taggableActivityIcon) {
    this.taggableActivityIcon = taggableActivityIcon;

    return (GraphQLInlineActivity$Builder)this;
  }

  public GraphQLInlineActivity build()
  {
     // If the new object implements Postprocessable, its postProcess hook runs before the object
     // is returned.
     GraphQLInlineActivity activity = new GraphQLInlineActivity((GraphQLInlineActivity$Builder)this);
     if ((activity instanceof Postprocessable)) {
       ((Postprocessable)activity).postProcess();
     }
     return activity;
  }

}
