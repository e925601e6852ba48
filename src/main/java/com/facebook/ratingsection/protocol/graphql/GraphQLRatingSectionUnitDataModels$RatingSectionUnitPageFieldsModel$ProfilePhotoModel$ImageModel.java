/*
 * Holds one image's address and pixel size as a value object that Jackson fills through the
 * @JsonProperty fields, that an Android Parcel can carry, and that a GraphQLModelVisitor can walk
 * field by field. The Parcel constructor reads uri, width and height in the same order
 * writeToParcel writes them, so the two must always change together.
 */
package com.facebook.ratingsection.protocol.graphql;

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

@JsonSerialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelSerializer.class)
@JsonDeserialize(using = GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks this factory up by the public static name CREATOR; createFromParcel delegates to
   * the protected Parcel constructor, and newArray returns an array of the requested length whose
   * slots are all null.
   */
  public static final Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel> CREATOR = new Parcelable.Creator<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel>() {
    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel createFromParcel(Parcel parcel) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel(parcel);
    }

    @Override
    public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel[] newArray(int size) {
      return new GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;
  /**
   * An int cannot be null, so this stays 0 when the JSON has no "width" key; a missing width and a
   * width of 0 read the same to callers.
   */
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Reads must follow writeToParcel slot for slot; a field added to only one side would shift
   * every later read, so width or height would pick up the wrong value.
   */
  protected GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the fields shallowly; with one immutable String and two ints, the copy
    // shares no mutable state with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    // afterVisitModel sits outside the if, so it runs even when visitModel returned false and the
    // three fields were skipped.
    visitor.afterVisitModel(this);
  }
}
