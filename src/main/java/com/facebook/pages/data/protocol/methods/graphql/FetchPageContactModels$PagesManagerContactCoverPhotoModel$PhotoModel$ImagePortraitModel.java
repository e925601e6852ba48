/*
 * Holds one portrait image of a cover photo's photo: a nullable uri and int width and height,
 * under the JSON keys of the same names. The parcel constructor, writeToParcel and accept each
 * handle the fields in the order uri, width, height. All three must change together when a field
 * is added or moved.
 */
package com.facebook.pages.data.protocol.methods.graphql;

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

@JsonSerialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelSerializer.class)
@JsonDeserialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The static entry point Android uses to rebuild this model from a parcel; newArray only
   * allocates an array of nulls.
   */
  public static final Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel> CREATOR = new Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel>() {
    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel createFromParcel(Parcel parcel) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel(parcel);
    }

    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel[] newArray(int size) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel[size];
    }
  };
  /**
   * Null when the response carries no uri; Parcel.writeString and readString carry the null
   * through.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;
  /**
   * width and height default to 0 until they are set.
   */
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel() {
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
   * The read order must mirror writeToParcel. Because width and height are both ints, swapping
   * them on one side alone would exchange the values without any error.
   */
  protected FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel(Parcel parcel) {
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

  /**
   * The copy is shallow and shares the immutable uri string; the two ints are copied.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes from a static method on the generated deserializer class.
    return FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer.getImagePortraitFieldMap();
  }

  /**
   * The three field visits happen only when visitModel returns true; afterVisitModel is called in
   * both cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
