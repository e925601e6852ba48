/*
 * Collects the five String values of a GraphQLAdGeoLocation, either from scratch or copied from an
 * existing model by from, lets callers change them through chained setters, and turns them into a
 * new model with build. Every field starts as null, and each setter returns this cast to
 * GraphQLAdGeoLocation$Builder.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLAdGeoLocation. Only GraphQLAdGeoLocation$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLAdGeoLocation$Builder {
  @Nullable
  public String countryCode;

  @Nullable
  public String key;

  @Nullable
  public String locationType;

  @Nullable
  public String name;

  @Nullable
  public String regionKey;

  public GeneratedGraphQLAdGeoLocation$Builder() {
    // Fails with IllegalStateException unless the object is a GraphQLAdGeoLocation$Builder, which
    // keeps the casts in the setters and in build valid.
    Preconditions.checkState(this instanceof GraphQLAdGeoLocation$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdGeoLocation$Builder from(GraphQLAdGeoLocation model) {
    GraphQLAdGeoLocation$Builder builder = new GraphQLAdGeoLocation$Builder();
    // Setters on the new builder replace only its own references and leave the source model's
    // fields unchanged.
    builder.countryCode = model.getCountryCode();
    builder.key = model.getKey();
    builder.locationType = model.getLocationType();
    builder.name = model.getName();
    builder.regionKey = model.getRegionKey();
    return builder;
  }

  public GraphQLAdGeoLocation$Builder setCountryCode(@Nullable String countryCode) {
    this.countryCode = countryCode;
    return (GraphQLAdGeoLocation$Builder) this;
  }

  public GraphQLAdGeoLocation$Builder setKey(@Nullable String key) {
    this.key = key;
    return (GraphQLAdGeoLocation$Builder) this;
  }

  public GraphQLAdGeoLocation$Builder setLocationType(@Nullable String locationType) {
    this.locationType = locationType;
    return (GraphQLAdGeoLocation$Builder) this;
  }

  public GraphQLAdGeoLocation$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLAdGeoLocation$Builder) this;
  }

  public GraphQLAdGeoLocation$Builder setRegionKey(@Nullable String regionKey) {
    this.regionKey = regionKey;
    return (GraphQLAdGeoLocation$Builder) this;
  }

  public GraphQLAdGeoLocation build() {
    GraphQLAdGeoLocation model = new GraphQLAdGeoLocation((GraphQLAdGeoLocation$Builder) this);
    // postProcess runs only when the model class implements Postprocessable, and always before
    // build returns.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
