/*
 * Models one photo: a nullable id and a nested image model holding size and URI. Jackson, Parcel
 * and GraphQLModelVisitor each handle the id first and the image second. Parceling the image runs
 * ImageModel's own writeToParcel and, on the way back, its Parcel constructor through CREATOR.
 */
package com.facebook.timeline.editprofilepic.protocol;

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

@JsonSerialize(using = ProfilePicCollectionQueryModels_PhotoFieldsModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$PhotoFieldsModel implements ProfilePicCollectionQueryInterfaces$PhotoFields, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$PhotoFieldsModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$PhotoFieldsModel>() {
    @Override
    public ProfilePicCollectionQueryModels$PhotoFieldsModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$PhotoFieldsModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$PhotoFieldsModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$PhotoFieldsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * May be null: writeParcelable writes a null marker, which readParcelable turns back into null.
   */
  @JsonProperty("image")
  @Nullable
  ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel image;

  public ProfilePicCollectionQueryModels$PhotoFieldsModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel getImage() {
    return image;
  }

  /**
   * id is read first because writeToParcel writes it first. The image is then rebuilt through
   * ImageModel.CREATOR, found through the class loader passed here.
   */
  protected ProfilePicCollectionQueryModels$PhotoFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    this.image = (ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel) parcel.readParcelable(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone holds the same ImageModel object, so a change to that image's fields
    // shows in both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_PhotoFieldsModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false and neither field is visited.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
