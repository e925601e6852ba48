/*
 * Mutable holder for the icon's four values, a terms connection, a large icon image, an id string
 * and an image, from which build makes a model. from seeds it with a model's values, the setters
 * change them one at a time, and build hands this builder to the model's builder constructor,
 * which reads the public fields directly.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLTaggableActivityIcon. Only GraphQLTaggableActivityIcon$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLTaggableActivityIcon$Builder {
  /**
   * Public so the model's builder constructor can read it; null is allowed for every field and
   * passes straight into the model.
   */
  @Nullable
  public GraphQLTaggableActivityIconAllTermsConnection allTerms;

  @Nullable
  public GraphQLImage iconImageLarge;

  @Nullable
  public String id;

  @Nullable
  public GraphQLImage image;

  public GeneratedGraphQLTaggableActivityIcon$Builder() {
    // Throws IllegalStateException unless this object is that subclass.
    Preconditions.checkState(this instanceof GraphQLTaggableActivityIcon$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLTaggableActivityIcon$Builder from(GraphQLTaggableActivityIcon model) {
    GraphQLTaggableActivityIcon$Builder builder = new GraphQLTaggableActivityIcon$Builder();
    builder.allTerms = model.getAllTerms();
    builder.iconImageLarge = model.getIconImageLarge();
    builder.id = model.getId();
    builder.image = model.getImage();
    return builder;
  }

  /**
   * Each setter stores its argument, null included, and returns the builder for chaining.
   */
  public GraphQLTaggableActivityIcon$Builder setAllTerms(@Nullable GraphQLTaggableActivityIconAllTermsConnection allTerms) {
    this.allTerms = allTerms;
    return (GraphQLTaggableActivityIcon$Builder) this;
  }

  public GraphQLTaggableActivityIcon$Builder setIconImageLarge(@Nullable GraphQLImage iconImageLarge) {
    this.iconImageLarge = iconImageLarge;
    return (GraphQLTaggableActivityIcon$Builder) this;
  }

  public GraphQLTaggableActivityIcon$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLTaggableActivityIcon$Builder) this;
  }

  public GraphQLTaggableActivityIcon$Builder setImage(@Nullable GraphQLImage image) {
    this.image = image;
    return (GraphQLTaggableActivityIcon$Builder) this;
  }

  public GraphQLTaggableActivityIcon build() {
    GraphQLTaggableActivityIcon model = new GraphQLTaggableActivityIcon((GraphQLTaggableActivityIcon$Builder) this);
    // postProcess runs only for models implementing Postprocessable, after every field is in
    // place.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
