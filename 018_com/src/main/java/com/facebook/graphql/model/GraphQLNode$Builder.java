/*
 * Extends the generated node builder with four fields that GraphQLNode keeps by hand; the
 * GraphQLNode(GraphQLNode$Builder) constructor reads them back.
 */
package com.facebook.graphql.model;

public class GraphQLNode$Builder extends GeneratedGraphQLNode$Builder {
  public GraphQLStoryAttachment storyAttachment;
  String playableUrlString;
  GraphQLImage avatarImage;
  GraphQLTextWithEntities secondaryText;

  /**
   * This copies the generated fields, then those kept only in the subclasses.
   */
  public static GraphQLNode$Builder toBuilder(GraphQLNode node) {
    // fromNode fills only the generated fields, so the four below must be copied here or the
    // rebuilt node loses them.
    GraphQLNode$Builder builder = GeneratedGraphQLNode$Builder.fromNode(node);
    builder.storyAttachment = node.getStoryAttachment();
    builder.playableUrlString = node.getPlayableUrlString();
    builder.avatarImage = node.getAvatarImage();
    builder.secondaryText = node.getSecondaryText();
    return builder;
  }

  public GraphQLStoryAttachment getStoryAttachment() {
    return storyAttachment;
  }
}
