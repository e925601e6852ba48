/*
 * Holds one year's timeline overview as two optional parts, an items connection and a photos
 * connection, and moves them between JSON, Android parcels and a model visitor. The parcel
 * constructor must read the parts in the order writeToParcel writes them, items then photos, and
 * either part may be null on both sides. accept walks the same two fields in the same order, and
 * clone returns a shallow copy that shares both child models.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The overview of a year on a timeline: its items and its photos.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel implements FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewFields, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild the model from a parcel: createFromParcel
   * hands off to the protected parcel constructor, and newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel[size];
    }
  };
  /**
   * Null until set from JSON or a parcel; getItems returns it as is, so callers must check for
   * null.
   */
  @JsonProperty("items")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel items;
  @JsonProperty("photos")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel photos;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel() {
  }

  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel getItems() {
    return items;
  }

  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel getPhotos() {
    return photos;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel(Parcel parcel) {
    // Reads must mirror writeToParcel, items first and then photos. Swapping either side would
    // make the cast meet the other child type and throw ClassCastException. Each child's class
    // loader lets readParcelable find that class, and a child written as null comes back as null.
    this.items = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsConnectionFieldsModel.class.getClassLoader());
    this.photos = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(items, flags);
    parcel.writeParcelable(photos, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies field references only, so the clone and the original share the same
    // items and photos models.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs in either
    // case, so a visitor can skip the children and still get the closing call.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("items", "items", items, this);
      visitor.visitModelField("photos", "photos", photos, this);
    }
    visitor.afterVisitModel(this);
  }
}
