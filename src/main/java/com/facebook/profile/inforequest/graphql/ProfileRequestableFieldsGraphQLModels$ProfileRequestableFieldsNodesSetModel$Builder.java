/*
 * Builds a nodes-set model: from copies an existing model's field list,
 * setProfileRequestableFields replaces it, and build hands the builder itself to the model's
 * constructor. The setter returns this so calls chain, as in
 * from(model).setProfileRequestableFields(list).build(), which yields a model that differs from
 * the source only in its list.
 */
package com.facebook.profile.inforequest.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileRequestableFieldsNodesSetModel} constructor. Every field starts at its default.
 */
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder {
  /**
   * The list of requestable fields; null until from or the setter assigns it.
   */
  @Nullable
  public ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> profileRequestableField;

  public static ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder from(
      ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel model) {
    ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder builder =
        new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder();
    // The builder holds the list the model's getter returns; being an ImmutableList, it cannot be
    // altered through either object.
    builder.profileRequestableField = model.getProfileRequestableFields();
    return builder;
  }

  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$Builder setProfileRequestableFields(
      @Nullable ImmutableList<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel$ProfileRequestableFieldModel> profileRequestableField) {
    // Null is accepted and stored as is, replacing any list copied by from.
    this.profileRequestableField = profileRequestableField;
    return this;
  }

  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel build() {
    // Each call makes a new model from the builder's current list; the model passed to from is not
    // touched.
    return new ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel(this);
  }
}
