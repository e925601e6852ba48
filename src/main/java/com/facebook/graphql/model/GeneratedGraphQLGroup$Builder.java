/*
 * Holds a group's id, name, URL and object type in public mutable fields until build passes them
 * to the model's builder constructor. Fields are filled either by from, which copies a model's
 * getters, or by the setters, each of which returns this same builder for chaining. Every field
 * may stay null, and the model keeps it null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLGroup. Only GraphQLGroup$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLGroup$Builder {
  @Nullable
  public String id;

  @Nullable
  public String name;

  @Nullable
  public String urlString;

  /**
   * Held as an object here, while the model's flat buffer form keeps only its name.
   */
  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLGroup$Builder() {
    // Guava's checkState throws IllegalStateException if this object is a plain
    // GeneratedGraphQLGroup$Builder rather than the GraphQLGroup$Builder subclass, and that check
    // guards the downcasts below.
    Preconditions.checkState(this instanceof GraphQLGroup$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLGroup$Builder from(GraphQLGroup model) {
    GraphQLGroup$Builder builder = new GraphQLGroup$Builder();
    builder.id = model.getId();
    builder.name = model.getName();
    builder.urlString = model.getUrlString();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLGroup$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLGroup$Builder) this;
  }

  public GraphQLGroup$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLGroup$Builder) this;
  }

  public GraphQLGroup$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLGroup$Builder) this;
  }

  public GraphQLGroup$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLGroup$Builder) this;
  }

  public GraphQLGroup build() {
    GraphQLGroup model = new GraphQLGroup((GraphQLGroup$Builder) this);
    // postProcess runs before build returns, and only when the model implements Postprocessable.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
