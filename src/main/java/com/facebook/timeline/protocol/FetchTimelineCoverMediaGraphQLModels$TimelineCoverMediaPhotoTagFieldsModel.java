/*
 * Holds the position of one photo tag as a single nullable location model. It is filled either by
 * the generated JSON serializer and deserializer named in the annotations or by the Parcel
 * constructor that CREATOR calls. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, which here is just the one location entry. getJsonFields returns the
 * deserializer's static field map, and accept hands the single field to a GraphQLModelVisitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelSerializer.class)
@JsonDeserialize(using = FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel implements FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagFields, Cloneable {
  /**
   * Android calls createFromParcel to rebuild this model from a Parcel, and it passes the Parcel
   * to the protected constructor. newArray only allocates an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel>() {
    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel(parcel);
    }

    @Override
    public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel[] newArray(int size) {
      return new FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel[size];
    }
  };
  /**
   * The JSON key "location" maps to this field. It stays null when the response leaves the key
   * out, and getLocation returns that null as it is, with no default put in its place.
   */
  @JsonProperty("location")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel location;

  public FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel() {
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getLocation() {
    return location;
  }

  /**
   * The location is read with the class loader of its own model class, so the unparcelled object
   * comes back as that concrete type before the cast. This read must mirror what writeToParcel
   * wrote.
   */
  protected FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel(Parcel parcel) {
    this.location = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(location, flags);
  }

  /**
   * Object.clone copies the field reference, so the clone shares the same location instance as the
   * original. The class declares Cloneable, so the exception is not raised here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelDeserializer.fieldsByJsonName;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, the location field is skipped, but afterVisitModel still
    // runs. So each visitModel call is paired with an after call.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("location", "location", location, this);
    }
    visitor.afterVisitModel(this);
  }
}
