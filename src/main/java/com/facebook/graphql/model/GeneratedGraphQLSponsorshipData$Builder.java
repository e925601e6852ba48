/*
 * Collects an id and an image, either through chained setters or by copying a model with from.
 * Build then makes a new GraphQLSponsorshipData from the collected values and runs postProcess
 * when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSponsorshipData. Only GraphQLSponsorshipData$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSponsorshipData$Builder {
  @Nullable
  public String id;

  @Nullable
  public GraphQLImage image;

  public GeneratedGraphQLSponsorshipData$Builder() {
    // Guava's checkState throws IllegalStateException for any instance that is not a
    // GraphQLSponsorshipData$Builder, before any field can be set.
    Preconditions.checkState(this instanceof GraphQLSponsorshipData$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSponsorshipData$Builder from(GraphQLSponsorshipData model) {
    GraphQLSponsorshipData$Builder builder = new GraphQLSponsorshipData$Builder();
    builder.id = model.getId();
    builder.image = model.getImage();
    return builder;
  }

  public GraphQLSponsorshipData$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSponsorshipData$Builder) this;
  }

  public GraphQLSponsorshipData$Builder setImage(@Nullable GraphQLImage image) {
    this.image = image;
    return (GraphQLSponsorshipData$Builder) this;
  }

  public GraphQLSponsorshipData build() {
    GraphQLSponsorshipData model = new GraphQLSponsorshipData((GraphQLSponsorshipData$Builder) this);
    // Postprocessing runs after every field is copied into the model, so it sees the final values.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
