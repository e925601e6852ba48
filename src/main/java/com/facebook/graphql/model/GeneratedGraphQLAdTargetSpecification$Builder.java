/*
 * Gathers the values for a GraphQLAdTargetSpecification: a genders String, two child connection
 * models and two int ages, starting from scratch or from an existing model via from. Setters store
 * a value and return this cast to GraphQLAdTargetSpecification$Builder for chaining, and build
 * passes the builder to the model's constructor and post-processes the result when the model
 * supports that.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLAdTargetSpecification. Only GraphQLAdTargetSpecification$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLAdTargetSpecification$Builder {
  @Nullable
  public String genders;

  @Nullable
  public GraphQLAdTargetSpecificationGeoLocationsConnection geoLocations;

  @Nullable
  public GraphQLAdTargetSpecificationInterestsConnection interests;

  /**
   * The two ages are primitives, so a fresh builder holds 0 for each; setters store any int as
   * given, with no range or ordering check between them.
   */
  public int maxAge;

  public int minAge;

  public GeneratedGraphQLAdTargetSpecification$Builder() {
    // Throws IllegalStateException unless this is a GraphQLAdTargetSpecification$Builder, so the
    // downcasts in the setters and in build cannot fail.
    Preconditions.checkState(this instanceof GraphQLAdTargetSpecification$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLAdTargetSpecification$Builder from(GraphQLAdTargetSpecification model) {
    GraphQLAdTargetSpecification$Builder builder = new GraphQLAdTargetSpecification$Builder();
    builder.genders = model.getGenders();
    // The connections are assigned by reference, so the builder and the source model hold the same
    // child instances.
    builder.geoLocations = model.getGeoLocations();
    builder.interests = model.getInterests();
    builder.maxAge = model.getMaxAge();
    builder.minAge = model.getMinAge();
    return builder;
  }

  public GraphQLAdTargetSpecification$Builder setGenders(@Nullable String genders) {
    this.genders = genders;
    return (GraphQLAdTargetSpecification$Builder) this;
  }

  public GraphQLAdTargetSpecification$Builder setGeoLocations(@Nullable GraphQLAdTargetSpecificationGeoLocationsConnection geoLocations) {
    this.geoLocations = geoLocations;
    return (GraphQLAdTargetSpecification$Builder) this;
  }

  public GraphQLAdTargetSpecification$Builder setInterests(@Nullable GraphQLAdTargetSpecificationInterestsConnection interests) {
    this.interests = interests;
    return (GraphQLAdTargetSpecification$Builder) this;
  }

  public GraphQLAdTargetSpecification$Builder setMaxAge(int maxAge) {
    this.maxAge = maxAge;
    return (GraphQLAdTargetSpecification$Builder) this;
  }

  public GraphQLAdTargetSpecification$Builder setMinAge(int minAge) {
    this.minAge = minAge;
    return (GraphQLAdTargetSpecification$Builder) this;
  }

  public GraphQLAdTargetSpecification build() {
    GraphQLAdTargetSpecification model = new GraphQLAdTargetSpecification((GraphQLAdTargetSpecification$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
