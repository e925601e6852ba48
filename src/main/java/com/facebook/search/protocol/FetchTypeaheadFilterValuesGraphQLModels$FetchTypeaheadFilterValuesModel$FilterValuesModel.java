/*
 * Carries the nodes list of a filter-value typeahead answer, each entry a
 * GraphSearchFilterValueFragmentModel. It moves between JSON through the serializer and
 * deserializer in its annotations, both of which reach nodes directly. It also moves through an
 * Android Parcel via CREATOR, writeToParcel and the Parcel constructor, which must stay in step,
 * and through a visitor walk via accept. getJsonFields returns the deserializer's own field table,
 * so that table and this field must keep the same name.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel implements FetchTypeaheadFilterValuesGraphQLInterfaces$FetchTypeaheadFilterValues$FilterValues, Cloneable {
  /**
   * Android finds this public static CREATOR by name; createFromParcel passes the parcel to the
   * protected constructor, and newArray only sizes an empty array.
   */
  public static final Parcelable.Creator<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel> CREATOR = new Parcelable.Creator<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel>() {
    @Override
    public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel(parcel);
    }

    @Override
    public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel[] newArray(int size) {
      return new FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel[size];
    }
  };
  /**
   * Package-private because the serializer reads value.nodes directly and the deserializer looks
   * the field up by the name nodes through reflection; renaming it breaks both.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> nodes;

  public FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel() {
  }

  @Override
  @Nullable
  public ImmutableList<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel> getNodes() {
    return nodes;
  }

  protected FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel$FilterValuesModel(Parcel parcel) {
    // The fragment model's class loader lets Parcel resolve each stored entry's class. The
    // resulting ArrayList is converted to an ImmutableList to match the field type.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The single value written; the Parcel constructor reads exactly this list back with
    // readArrayList.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies only the reference, so both copies share the same immutable nodes list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static, unmodifiable map keyed by JSON name, whose only key is
    // nodes. Every instance gets the same map.
    return FetchTypeaheadFilterValuesGraphQLModels_FetchTypeaheadFilterValuesModel_FilterValuesModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list is visited only if visitModel returns true, and afterVisitModel runs in both cases.
    // The first argument is the JSON key and the second is the Java field.
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
