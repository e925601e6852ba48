/*
 * Gathers a latitude, a longitude and an optional timezone through chained setters. build() then
 * passes this builder to the GraphQLLocation constructor and calls postProcess on the result when
 * it implements Postprocessable. Each setter casts this to GraphQLLocation$Builder, so chained
 * calls keep the concrete builder type.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLLocation$Builder {

  public double latitude;
  public double longitude;
  @Nullable
  public String timezone;
  public GeneratedGraphQLLocation$Builder() {
    // Throws IllegalStateException unless the object is really a GraphQLLocation$Builder, which
    // the downcasts in every setter and in build() rely on.
    Preconditions.checkState(this instanceof GraphQLLocation$Builder);
  }

  public GraphQLLocation$Builder setLatitude(double latitude) {
    this.latitude = latitude;
    return (GraphQLLocation$Builder) this;
  }

  public GraphQLLocation$Builder setLongitude(double longitude) {
    this.longitude = longitude;
    return (GraphQLLocation$Builder) this;
  }

  public GraphQLLocation$Builder setTimezone(@Nullable String timezone) {
    this.timezone = timezone;
    return (GraphQLLocation$Builder) this;
  }


  public GraphQLLocation build() {
    GraphQLLocation model = new GraphQLLocation((GraphQLLocation$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
