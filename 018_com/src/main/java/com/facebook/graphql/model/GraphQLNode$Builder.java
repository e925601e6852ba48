package com.facebook.graphql.model;

public class GraphQLNode$Builder extends GeneratedGraphQLNode$Builder {
  public GraphQLStoryAttachment storyAttachment;

  /**
   * This copies the generated fields, then the storyAttachment kept only in this subclass.
   */
  public static GraphQLNode$Builder toBuilder(GraphQLNode node) {
    GraphQLNode$Builder builder = GeneratedGraphQLNode$Builder.fromNode(node);
    builder.storyAttachment = node.getStoryAttachment();
    return builder;
  }

  public GraphQLStoryAttachment getStoryAttachment() {
    return storyAttachment;
  }
}
