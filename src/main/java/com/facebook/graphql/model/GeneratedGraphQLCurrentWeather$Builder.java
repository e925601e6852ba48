/*
 * Holds a description, an icon, a temperature quantity string and a URL string for
 * GraphQLCurrentWeather, set through chained setters, by direct field writes, or copied from an
 * existing model by from. build passes this builder to the GraphQLCurrentWeather builder
 * constructor and then runs postProcess when the model implements Postprocessable.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLCurrentWeather. Only GraphQLCurrentWeather$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLCurrentWeather$Builder {
  @Nullable
  public GraphQLTextWithEntities description;

  @Nullable
  public GraphQLIcon icon;

  @Nullable
  public String temperatureQuantity;

  @Nullable
  public String urlString;

  public GeneratedGraphQLCurrentWeather$Builder() {
    // Guava's checkState throws IllegalStateException unless this is a
    // GraphQLCurrentWeather$Builder.
    Preconditions.checkState(this instanceof GraphQLCurrentWeather$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLCurrentWeather$Builder from(GraphQLCurrentWeather model) {
    GraphQLCurrentWeather$Builder builder = new GraphQLCurrentWeather$Builder();
    builder.description = model.getDescription();
    builder.icon = model.getIcon();
    builder.temperatureQuantity = model.getTemperatureQuantity();
    builder.urlString = model.getUrlString();
    return builder;
  }

  public GraphQLCurrentWeather$Builder setDescription(@Nullable GraphQLTextWithEntities description) {
    this.description = description;
    return (GraphQLCurrentWeather$Builder) this;
  }

  public GraphQLCurrentWeather$Builder setIcon(@Nullable GraphQLIcon icon) {
    this.icon = icon;
    return (GraphQLCurrentWeather$Builder) this;
  }

  /**
   * The temperature is kept as a string; nothing here parses or checks it.
   */
  public GraphQLCurrentWeather$Builder setTemperatureQuantity(@Nullable String temperatureQuantity) {
    this.temperatureQuantity = temperatureQuantity;
    return (GraphQLCurrentWeather$Builder) this;
  }

  public GraphQLCurrentWeather$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLCurrentWeather$Builder) this;
  }

  /**
   * Every call makes a new model from the current fields; the builder is not cleared, so the same
   * builder can be adjusted and built again.
   */
  public GraphQLCurrentWeather build() {
    GraphQLCurrentWeather model = new GraphQLCurrentWeather((GraphQLCurrentWeather$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
