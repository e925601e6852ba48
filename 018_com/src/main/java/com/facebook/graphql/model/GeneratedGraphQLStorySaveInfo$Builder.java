/*
 * Collects the field values for a story save info model and turns them into one. A caller either
 * starts empty, with both enum fields at their unset value, or copies an existing model with
 * fromInfo. It then changes fields through the public fields or the chained setters. Finally it
 * calls build, which passes the builder to the model's constructor and runs any post-processing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLStorySaveInfo$Builder {
  @Nullable
  public GraphQLTextWithEntities descriptionForSaveAll;
  @Nullable
  public GraphQLTextWithEntities descriptionForUnsaveAll;
  @Nullable
  public ImmutableList<GraphQLStorySaveInfoItem> itemsForSaveAll;
  public int storySaveNuxMaxConsumeDuration;
  public int storySaveNuxMinConsumeDuration;
  public GraphQLStorySaveNuxType storySaveNuxType;
  public GraphQLSavedState viewerSaveState;
  @Nullable
  public GraphQLTextWithEntities titleForSaveAll;
  @Nullable
  public GraphQLTextWithEntities titleForUnsaveAll;

  public GeneratedGraphQLStorySaveInfo$Builder() {
    // Throws IllegalStateException unless this object is a GraphQLStorySaveInfo$Builder, so the
    // casts to that type in the setters and in build cannot fail.
    Preconditions.checkState(this instanceof GraphQLStorySaveInfo$Builder);
    this.storySaveNuxType = GraphQLStorySaveNuxType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerSaveState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  public static GraphQLStorySaveInfo$Builder fromInfo(GraphQLStorySaveInfo Info) {
    GraphQLStorySaveInfo$Builder Builder = new GraphQLStorySaveInfo$Builder();
    // Each getter's value is copied as is, so the item list keeps the same ImmutableList instance
    // and the new builder shares it with the source model.
    Builder.descriptionForSaveAll = Info.getDescriptionForSaveAll();
    Builder.descriptionForUnsaveAll = Info.getDescriptionForUnsaveAll();
    Builder.itemsForSaveAll = Info.getItemsForSaveAll();
    Builder.storySaveNuxMaxConsumeDuration = Info.getStorySaveNuxMaxConsumeDuration();
    Builder.storySaveNuxMinConsumeDuration = Info.getStorySaveNuxMinConsumeDuration();
    Builder.storySaveNuxType = Info.getStorySaveNuxType();
    Builder.titleForSaveAll = Info.getTitleForSaveAll();
    Builder.titleForUnsaveAll = Info.getTitleForUnsaveAll();
    Builder.viewerSaveState = Info.getViewerSaveState();
    return Builder;
  }

  public GraphQLStorySaveInfo$Builder setItemsForSaveAll(@Nullable ImmutableList<GraphQLStorySaveInfoItem> itemsForSaveAll) {
    this.itemsForSaveAll = itemsForSaveAll;
    return (GraphQLStorySaveInfo$Builder) this;
  }

  public GraphQLStorySaveInfo$Builder setViewerSaveState(GraphQLSavedState viewerSaveState) {
    this.viewerSaveState = viewerSaveState;
    return (GraphQLStorySaveInfo$Builder) this;
  }

  public GraphQLStorySaveInfo build() {
    // The model's constructor turns a null item list into an empty one. postProcess runs only when
    // the built class implements Postprocessable.
    final GraphQLStorySaveInfo model = new GraphQLStorySaveInfo((GraphQLStorySaveInfo$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
