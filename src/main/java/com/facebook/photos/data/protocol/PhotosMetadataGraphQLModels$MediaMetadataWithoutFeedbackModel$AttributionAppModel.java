/*
 * Groups an id and a name with two nested models, a native store entry and a square logo, any of
 * which may be null. Jackson fills all four fields through the generated deserializer named in the
 * annotations. writeToParcel and the Parcel constructor flatten and rebuild them in one fixed
 * order, and accept walks them for a GraphQLModelVisitor, passing the nested models as model
 * fields. The nested models are held by reference, so getters, clone and the visitor all expose
 * the same child objects.
 */
package com.facebook.photos.data.protocol;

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

@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp, Cloneable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel>() {
    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Holds a child model instance, not a copy; a change made through getNativeStoreObject is seen
   * by this model and by all of its clones.
   */
  @JsonProperty("native_store_object")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel nativeStoreObject;
  @JsonProperty("square_logo")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel squareLogo;

  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel getNativeStoreObject() {
    return nativeStoreObject;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel getSquareLogo() {
    return squareLogo;
  }

  protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Passing the nested class's loader lets Parcel find that class's CREATOR from the class name
    // that writeParcelable stored. A null child written at the matching position reads back as
    // null.
    this.nativeStoreObject = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class.getClassLoader());
    this.squareLogo = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$SquareLogoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    // The order here (id, name, store object, logo) must match the Parcel constructor exactly;
    // swapping the two writeString calls would silently swap id and name on the reading side.
    parcel.writeParcelable(nativeStoreObject, flags);
    parcel.writeParcelable(squareLogo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow: the copy gets the same nativeStoreObject and squareLogo objects
    // rather than clones of them.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only a true answer from visitModel lets the four fields be visited; afterVisitModel below
    // runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("native_store_object", "nativeStoreObject", nativeStoreObject, this);
      visitor.visitModelField("square_logo", "squareLogo", squareLogo, this);
    }
    visitor.afterVisitModel(this);
  }
}
