/*
 * Wraps the photos connection of a year overview, so the photo list sits two levels down: this
 * model, then the connection model, then its ImmutableList. It moves through JSON by the annotated
 * serializer and deserializer. It moves through parcels by writing the nested model as a
 * Parcelable. It reaches visitors by reporting photos as a model field rather than a list.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A year overview read for its photos only.
 */
@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Used by Android to unparcel; delegates to the protected constructor.
   */
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel[size];
    }
  };
  /**
   * Null after the no-arg constructor; the getter returns this same instance.
   */
  @JsonProperty("photos")
  @Nullable
  FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel photos;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel() {
  }

  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel getPhotos() {
    return photos;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel(Parcel parcel) {
    // writeParcelable stores the class name before the contents, so readParcelable needs a class
    // loader that can find the connection model; a null photos written by writeToParcel comes back
    // as null.
    this.photos = (FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel) parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags are passed on to the nested model's own writeToParcel.
    parcel.writeParcelable(photos, flags);
  }

  /**
   * Shallow copy: the clone shares the same connection model instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only the single photos field is reported, and only when visitModel returns true;
    // afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("photos", "photos", photos, this);
    }
    visitor.afterVisitModel(this);
  }
}
