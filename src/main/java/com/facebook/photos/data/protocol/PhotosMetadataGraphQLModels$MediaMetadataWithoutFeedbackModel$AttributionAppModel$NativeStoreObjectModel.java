/*
 * Keeps the two nullable strings of a native store entry and moves them between JSON, an Android
 * Parcel and a GraphQLModelVisitor. Jackson fills the fields through the deserializer class named
 * in the annotations. CREATOR and the Parcel constructor rebuild an instance that writeToParcel
 * flattened, and accept hands both fields to a visitor. The Parcel path keeps a fixed order, store
 * id then store URL, because Parcel values are read back by position, not by name.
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

@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp$NativeStoreObject, Cloneable {
  /**
   * Android looks up a static field with exactly this name to recreate the model from a Parcel.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel>() {
    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel[size];
    }
  };
  @JsonProperty("native_store_id")
  @Nullable
  String nativeStoreId;
  @JsonProperty("native_store_url")
  @Nullable
  String nativeStoreUrl;

  public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel() {
  }

  @Override
  @Nullable
  public String getNativeStoreId() {
    return nativeStoreId;
  }

  @Override
  @Nullable
  public String getNativeStoreUrl() {
    return nativeStoreUrl;
  }

  /**
   * Reads in the same order writeToParcel writes. If the write order became URL then id while this
   * stayed as is, an id of "42" would come back as the URL. A null string written at either
   * position reads back as null.
   */
  protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel(Parcel parcel) {
    this.nativeStoreId = parcel.readString();
    this.nativeStoreUrl = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(nativeStoreId);
    parcel.writeString(nativeStoreUrl);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the two references, so the copy shares the same immutable String values.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The visitor's boolean answer decides whether the fields are visited; afterVisitModel is
    // called whether or not they were.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("native_store_id", "nativeStoreId", nativeStoreId, this);
      visitor.visitStringField("native_store_url", "nativeStoreUrl", nativeStoreUrl, this);
    }
    visitor.afterVisitModel(this);
  }
}
