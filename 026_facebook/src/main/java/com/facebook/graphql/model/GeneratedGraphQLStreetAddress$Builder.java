/*
 * Collects nullable address strings in public fields and turns them into a GraphQLStreetAddress.
 * The setter returns the builder cast to its concrete subclass so calls can be chained. build
 * hands this builder to the model's builder constructor, which copies every field, and then runs
 * postProcess on the result when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Builder class for GraphQLStreetAddress.
 */
public class GeneratedGraphQLStreetAddress$Builder  {
  @Nullable public String city;
  @Nullable public String country;
  @Nullable public String fullAddress;
  @Nullable public String postalCode;
  @Nullable public String street;

  /**
   * The state check throws IllegalStateException for any other subclass, and that is what keeps
   * the casts in setFullAddress and build from failing at run time.
   */
  public GeneratedGraphQLStreetAddress$Builder() {
    // Only GraphQLStreetAddress$Builder is expected to extend this class.
    Preconditions.checkState(this instanceof GraphQLStreetAddress$Builder);
  }

  public GraphQLStreetAddress$Builder setFullAddress(@Nullable String val) {
    fullAddress = val;
    return (GraphQLStreetAddress$Builder) this;
  }

  public GraphQLStreetAddress build() {
    GraphQLStreetAddress newModel = new GraphQLStreetAddress((GraphQLStreetAddress$Builder) this);
    if (newModel instanceof Postprocessable) {
      ((Postprocessable) newModel).postProcess();
    }
    return newModel;
  }
}
