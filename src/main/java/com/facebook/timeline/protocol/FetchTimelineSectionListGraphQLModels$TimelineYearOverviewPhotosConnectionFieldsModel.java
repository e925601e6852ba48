/*
 * Holds the photo list of one year overview and carries it through JSON, Android parcels and model
 * visitors. JSON work goes to the serializer and deserializer classes named in the annotations,
 * and getJsonFields hands out that deserializer's static field map. A parcel stores photos as a
 * plain list through writeToParcel. CREATOR rebuilds the model through the protected constructor,
 * which turns the list back into an ImmutableList. accept reports photos to a visitor as a list
 * field.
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

@JsonSerialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this public static CREATOR to unparcel the model; createFromParcel defers to
   * the protected parcel constructor, and newArray only allocates an array of nulls of the given
   * size.
   */
  public static final Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel>() {
    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel(parcel);
    }

    @Override
    public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel[] newArray(int size) {
      return new FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel[size];
    }
  };
  /**
   * Stays null after the no-arg constructor; getPhotos returns this same list instance, not a
   * copy.
   */
  @JsonProperty("photos")
  @Nullable
  ImmutableList<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel> photos;

  public FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel() {
  }

  @Nullable
  public ImmutableList<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel> getPhotos() {
    return photos;
  }

  protected FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel(Parcel parcel) {
    // Must read exactly what writeToParcel writes, one list and nothing more; the photo model's
    // class loader is passed so the list entries can be rebuilt.
    this.photos = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotoFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(photos);
  }

  /**
   * Object.clone makes a shallow copy, so the clone holds the same photos list instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelDeserializer.JSON_FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the photos list is skipped, but afterVisitModel still runs;
    // the first name given is the JSON key, the second the Java field.
    if (visitor.visitModel(this)) {
      visitor.visitListField("photos", "photos", photos, this);
    }
    visitor.afterVisitModel(this);
  }
}
