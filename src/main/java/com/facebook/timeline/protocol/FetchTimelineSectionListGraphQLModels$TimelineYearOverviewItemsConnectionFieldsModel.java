/*
 * Wraps the list of a year overview's item models so that it can pass through JSON, Android
 * parcels and a model visitor. The list is written with writeList and read back with readArrayList
 * using the item model's class loader. The result is then turned into an ImmutableList by
 * ImmutableListHelper. accept hands the whole list to the visitor as one list field.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The items of a year overview.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel[size];
    }
  };
  /**
   * Null until set from JSON or a parcel, and getItems returns it unchanged, so a caller must
   * handle null as well as an empty list.
   */
  @JsonProperty("items")
  @Nullable
  ImmutableList<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel> items;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel() {
  }

  @Nullable
  public ImmutableList<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel> getItems() {
    return items;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel(Parcel parcel) {
    // readArrayList needs the item model's class loader to recreate each parcelable element. It
    // yields a plain list, which is converted here to match the field's ImmutableList type.
    this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes the element count and then each element in turn. A null list is written as
    // a count of -1, which readArrayList reads back as null.
    parcel.writeList(items);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy shares the same list reference, and an ImmutableList cannot be changed through
    // either copy.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsConnectionFieldsModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor gets the whole list as one value; whether it goes on to visit each element is
      // up to the visitor. afterVisitModel still runs when visitModel returns false.
      visitor.visitListField("items", "items", items, this);
    }
    visitor.afterVisitModel(this);
  }
}
