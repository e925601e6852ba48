/*
 * Builds a requestable field model: from copies all four fields, namely field type, name, request
 * URL and status, straight from a model, setStatus overwrites only the status, and build passes
 * the builder to the model's constructor. The usual chain from(model).setStatus(newStatus).build()
 * yields a model equal to the source except for its status.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileRequestableFieldModel} constructor. Every field starts at its default.
 */
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder {
  @Nullable
  public GraphQLInfoRequestFieldType fieldType;
  @Nullable
  public String name;
  /**
   * The URL kept for the request; copied by from and never changed by a setter here.
   */
  @Nullable
  public String requestUrl;
  /**
   * The only field this builder offers a setter for.
   */
  @Nullable
  public GraphQLInfoRequestFieldStatus status;

  public static ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder from(
      ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel model) {
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder builder =
        new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder();
    // Reads the model's fields directly, not through getters, so the copy holds exactly what the
    // model stores, nulls included.
    builder.fieldType = model.fieldType;
    builder.name = model.name;
    builder.requestUrl = model.requestUrl;
    builder.status = model.status;
    return builder;
  }

  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel$Builder setStatus(
      @Nullable GraphQLInfoRequestFieldStatus status) {
    // Null is stored as is; the method returns this so build can follow in the same chain.
    this.status = status;
    return this;
  }

  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel build() {
    // Each call makes a fresh model from the builder's current fields; the model given to from is
    // left as it was.
    return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel(this);
  }
}
