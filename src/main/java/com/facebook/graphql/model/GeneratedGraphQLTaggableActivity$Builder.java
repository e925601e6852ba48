/*
 * Holds the id and six preview templates of a GraphQLTaggableActivity in public fields, which are
 * filled by from or by chained setters; build turns them into a model. The fields are declared in
 * alphabetical order (fifth, first, fourth, id, second, sixth, third), and from copies them in
 * that same order. build passes the builder to the model's constructor and then calls postProcess
 * if the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivity. Only GraphQLTaggableActivity$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivity$Builder {
  /**
   * Each template field holds a reference that from and build pass along unchanged, so a builder
   * and its models share template objects.
   */
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate fifthPreviewTemplate;
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate firstPreviewTemplate;
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate fourthPreviewTemplate;
  @Nullable
  public String id;
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate secondPreviewTemplate;
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate sixthPreviewTemplate;
  @Nullable
  public GraphQLTaggableActivityPreviewTemplate thirdPreviewTemplate;

  public GeneratedGraphQLTaggableActivity$Builder() {
    // Checked once here, before any setter runs: a plain instance of this class throws
    // IllegalStateException, so a setter never sees a receiver that its cast would reject.
    Preconditions.checkState(this instanceof GraphQLTaggableActivity$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivity$Builder from(GraphQLTaggableActivity model) {
    GraphQLTaggableActivity$Builder builder = new GraphQLTaggableActivity$Builder();
    builder.fifthPreviewTemplate = model.getFifthPreviewTemplate();
    builder.firstPreviewTemplate = model.getFirstPreviewTemplate();
    builder.fourthPreviewTemplate = model.getFourthPreviewTemplate();
    builder.id = model.getId();
    builder.secondPreviewTemplate = model.getSecondPreviewTemplate();
    builder.sixthPreviewTemplate = model.getSixthPreviewTemplate();
    builder.thirdPreviewTemplate = model.getThirdPreviewTemplate();
    return builder;
  }

  /**
   * Setters accept null and do no checks; because each returns the same builder, calls chain as
   * setId(...).setFirstPreviewTemplate(...).build().
   */
  public GraphQLTaggableActivity$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setFifthPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate fifthPreviewTemplate) {
    this.fifthPreviewTemplate = fifthPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setFirstPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate firstPreviewTemplate) {
    this.firstPreviewTemplate = firstPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setFourthPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate fourthPreviewTemplate) {
    this.fourthPreviewTemplate = fourthPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setSecondPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate secondPreviewTemplate) {
    this.secondPreviewTemplate = secondPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setSixthPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate sixthPreviewTemplate) {
    this.sixthPreviewTemplate = sixthPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity$Builder setThirdPreviewTemplate(@Nullable GraphQLTaggableActivityPreviewTemplate thirdPreviewTemplate) {
    this.thirdPreviewTemplate = thirdPreviewTemplate;
    return (GraphQLTaggableActivity$Builder) this;
  }

  public GraphQLTaggableActivity build() {
    // Each call builds a new model, so later setter calls do not change models that were already
    // built.
    GraphQLTaggableActivity model = new GraphQLTaggableActivity((GraphQLTaggableActivity$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
