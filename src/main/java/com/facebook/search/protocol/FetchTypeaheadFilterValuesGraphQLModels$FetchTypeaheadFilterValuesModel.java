/*
 * Top-level answer of the filter-value typeahead query, holding a nested FilterValuesModel and the
 * answer's GraphQL object type. JSON goes through the annotated serializer and deserializer, which
 * know the keys filter_values and __type__. A Parcel goes through CREATOR, writeToParcel and the
 * Parcel constructor, and these must handle the two fields in the same order. accept reports both
 * fields to a visitor, each through its own kind of visit call.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel implements FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues, Cloneable {
  /**
   * Android rebuilds the model through this public static field; createFromParcel delegates to the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel> CREATOR = new Parcelable.Creator<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel>() {
    @Override
    public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel(parcel);
    }

    @Override
    public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel[] newArray(int size) {
      return new FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel[size];
    }
  };
  /**
   * Filled from the filter_values key; package-private so the serializer can read it as
   * value.filterValues.
   */
  @JsonProperty("filter_values")
  @Nullable
  FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel filterValues;
  /**
   * Filled from the __type__ key; the deserializer's table maps that key to this field by the name
   * graphqlObjectType.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel() {
  }

  @Override
  @Nullable
  public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel getFilterValues() {
    return filterValues;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  protected FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel(Parcel parcel) {
    // Reads in the order writeToParcel writes, filterValues first and then graphqlObjectType;
    // swapping either side would give each readParcelable the other value's bytes. Each uses its
    // own class's loader to resolve the stored class name.
    this.filterValues = (FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel) parcel.readParcelable(FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel.class.getClassLoader());
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Both values are written as Parcelables with their class names, and null is accepted for
    // either; flags pass through to the nested model.
    parcel.writeParcelable(filterValues, flags);
    parcel.writeParcelable(graphqlObjectType, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the clone shares the same FilterValuesModel and object type instances with the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static, unmodifiable table holding the two keys filter_values and
    // __type__.
    return FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are reported only if visitModel returns true: filterValues as a nested model and
    // graphqlObjectType through the object-type call. afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("filter_values", "filterValues", filterValues, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
    }
    visitor.afterVisitModel(this);
  }
}
