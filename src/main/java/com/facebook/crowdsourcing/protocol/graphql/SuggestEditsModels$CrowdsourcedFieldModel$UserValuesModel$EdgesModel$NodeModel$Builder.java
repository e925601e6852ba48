/*
 * Holds every field a crowdsourced value node can carry and hands itself to the NodeModel
 * constructor in build. Those fields are its object type, text, street, zip, city, category page,
 * photo, parent place, hours type and one list per weekday. Only text has a chaining setter, so
 * the other fields are set by assigning the public fields directly before build. Any field left
 * unassigned stays null.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPlaceHoursType;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodeModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder {
  /**
   * Names the kind of value this node is; the values fragment asks for each node's type name
   * beside the kind-specific fields.
   */
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;
  @Nullable
  public SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
  @Nullable
  public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;
  /**
   * Monday's hours as a list, one of seven parallel per-day lists, each null until assigned.
   */
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$MonModel> mon;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$TueModel> tue;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$WedModel> wed;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$ThuModel> thu;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$FriModel> fri;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SatModel> sat;
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedHoursModel$SunModel> sun;
  @Nullable
  public SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel parentPlace;
  /**
   * The kind of hours given, read alongside the seven per-day lists.
   */
  @Nullable
  public GraphQLPlaceHoursType hoursType;
  @Nullable
  public String street;
  @Nullable
  public String zip;
  @Nullable
  public String text;

  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  /**
   * Each call constructs a new model from the values assigned to this builder so far.
   */
  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel build() {
    return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel(this);
  }
}
