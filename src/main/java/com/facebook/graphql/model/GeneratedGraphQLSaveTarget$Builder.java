package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder for GraphQLSaveTarget. Its public fields are copied into the model by build.
 */
public class GeneratedGraphQLSaveTarget$Builder {
  @Nullable
  public GraphQLNode savedItem;
  public GraphQLSavedState viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public GeneratedGraphQLSaveTarget$Builder() {
    // Only GraphQLSaveTarget$Builder may be instantiated, because the setters and build cast this
    // to it.
    Preconditions.checkState(this instanceof GraphQLSaveTarget$Builder);
  }

  /**
   * Copies references from the target, so the builder shares the same saved item.
   */
  public static GraphQLSaveTarget$Builder fromTarget(GraphQLSaveTarget target) {
    GraphQLSaveTarget$Builder builder = new GraphQLSaveTarget$Builder();
    builder.savedItem = target.getSavedItem();
    builder.viewerSavedState = target.getViewerSavedState();
    return builder;
  }

  public GraphQLSaveTarget$Builder setSavedItem(@Nullable GraphQLNode savedItem) {
    this.savedItem = savedItem;
    return (GraphQLSaveTarget$Builder) this;
  }

  public GraphQLSaveTarget$Builder setViewerSavedState(GraphQLSavedState viewerSavedState) {
    this.viewerSavedState = viewerSavedState;
    return (GraphQLSaveTarget$Builder) this;
  }

  /**
   * postProcess runs only when the model implements Postprocessable.
   */
  public GraphQLSaveTarget build() {
    final GraphQLSaveTarget model = new GraphQLSaveTarget((GraphQLSaveTarget$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
