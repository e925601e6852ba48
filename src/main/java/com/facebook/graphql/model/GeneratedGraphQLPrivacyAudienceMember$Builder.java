/*
 * Collects an audience member's id, name and type in public mutable fields, then passes itself to
 * the model's builder constructor in build. Setters return the builder so calls can be chained,
 * and from copies an existing model's values into a new builder so a few fields can be changed
 * before building again.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLPrivacyAudienceMember. Only GraphQLPrivacyAudienceMember$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLPrivacyAudienceMember$Builder {
  @Nullable
  public String id;

  @Nullable
  public String name;

  @Nullable
  public GraphQLObjectType objectType;

  public GeneratedGraphQLPrivacyAudienceMember$Builder() {
    // Throws IllegalStateException when the base class itself is constructed, since the setters
    // and build cast this to the subclass.
    Preconditions.checkState(this instanceof GraphQLPrivacyAudienceMember$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLPrivacyAudienceMember$Builder from(GraphQLPrivacyAudienceMember model) {
    GraphQLPrivacyAudienceMember$Builder builder = new GraphQLPrivacyAudienceMember$Builder();
    builder.id = model.getId();
    builder.name = model.getName();
    builder.objectType = model.getObjectType();
    return builder;
  }

  public GraphQLPrivacyAudienceMember$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLPrivacyAudienceMember$Builder) this;
  }

  public GraphQLPrivacyAudienceMember$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLPrivacyAudienceMember$Builder) this;
  }

  public GraphQLPrivacyAudienceMember$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLPrivacyAudienceMember$Builder) this;
  }

  public GraphQLPrivacyAudienceMember build() {
    // Each call builds a new model from the current field values, so build may be called more than
    // once.
    GraphQLPrivacyAudienceMember model = new GraphQLPrivacyAudienceMember((GraphQLPrivacyAudienceMember$Builder) this);
    // postProcess runs only when the concrete model implements Postprocessable, and only after the
    // constructor has set every field.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
