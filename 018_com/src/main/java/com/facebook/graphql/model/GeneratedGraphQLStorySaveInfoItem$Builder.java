/*
 * Builds a story save info item from an optional node and an optional save context string. A
 * caller either starts from scratch with both null or copies an existing item with fromItem. build
 * then passes the builder to the model's constructor and runs any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLStorySaveInfoItem$Builder {
  @Nullable
  public GraphQLNode object;
  @Nullable
  public String saveContext;

  public GeneratedGraphQLStorySaveInfoItem$Builder() {
    // Throws IllegalStateException unless this is a GraphQLStorySaveInfoItem$Builder, which keeps
    // the casts in setObject and build valid.
    Preconditions.checkState(this instanceof GraphQLStorySaveInfoItem$Builder);
  }

  public static GraphQLStorySaveInfoItem$Builder fromItem(GraphQLStorySaveInfoItem Item) {
    GraphQLStorySaveInfoItem$Builder Builder = new GraphQLStorySaveInfoItem$Builder();
    Builder.object = Item.getObject();
    Builder.saveContext = Item.getSaveContext();
    return Builder;
  }

  public GraphQLStorySaveInfoItem$Builder setObject(@Nullable GraphQLNode object) {
    this.object = object;
    return (GraphQLStorySaveInfoItem$Builder) this;
  }

  public GraphQLStorySaveInfoItem build() {
    final GraphQLStorySaveInfoItem model = new GraphQLStorySaveInfoItem((GraphQLStorySaveInfoItem$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
