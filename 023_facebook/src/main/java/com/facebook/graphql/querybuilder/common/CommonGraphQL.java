/*
 * Factories for shared GraphQL fragments. Each call returns a new GraphQlFragmentString holding a
 * fragment name and its text. Queries append that text after their own body.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class CommonGraphQL {
  public static final GraphQlFragmentString getCommonFragmentString() {
    return new GraphQlFragmentString("Common", "QueryFragment Common : Node {id}");
  }

  public static final GraphQlFragmentString defaultFeedbackFields() {
    // The unless and if conditions on the same <enable_comment_replies> value make the comments
    // count and the top_level_comments count alternatives.
    return new GraphQlFragmentString("DefaultFeedbackFields", "QueryFragment DefaultFeedbackFields : Feedback {id,can_viewer_like,can_viewer_comment,can_viewer_comment_with_photo,does_viewer_like,supports_ranked_comments,legacy_api_post_id,comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},likers{count}}");
  }

  public static final GraphQlFragmentString defaultImageFields() {
    return new GraphQlFragmentString("DefaultImageFields", "QueryFragment DefaultImageFields : Image {uri,width,height}");
  }

  public static final GraphQlFragmentString defaultLocationFields() {
    return new GraphQlFragmentString("DefaultLocationFields", "QueryFragment DefaultLocationFields : Location {latitude,longitude}");
  }
}
