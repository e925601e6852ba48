/*
 * Carries one image's width, height and URI. Jackson fills the fields through the generated
 * deserializer, a Parcel stores them as int, int, string, and accept reports them to a
 * GraphQLModelVisitor in that order.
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

@JsonSerialize(using = ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel implements ProfilePicCollectionQueryInterfaces$PhotoFields$Image, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel>() {
    @Override
    public ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel[size];
    }
  };
  /**
   * width and height are primitives, so unlike uri they are never null; an image whose size was
   * never assigned reports 0 by 0.
   */
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;
  @JsonProperty("uri")
  @Nullable
  String uri;

  public ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel() {
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  /**
   * Order matters because width and height are both ints: reading height first would raise no
   * error but would turn a 640 by 480 image into 480 by 640.
   */
  protected ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel(Parcel parcel) {
    this.width = parcel.readInt();
    this.height = parcel.readInt();
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Written in the order the Parcel constructor reads; any change to one must be repeated in the
    // other.
    parcel.writeInt(width);
    parcel.writeInt(height);
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the two ints and the uri reference; String is immutable, so the copy
    // shares nothing mutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The size fields go through visitIntField and uri through visitStringField; afterVisitModel
    // follows whether or not visitModel allowed them.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
