/*
 * Holds the photo of a cover photo: nullable id and url strings plus nullable portrait and
 * landscape image models. Nested models are written with writeParcelable and read back with
 * readParcelable, so each nested class's CREATOR rebuilds its own part. The visitor descends into
 * them through visitModelField. Fields pass through the parcel and the visitor in the order id,
 * url, imagePortrait, imageLandscape.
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

@JsonSerialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelSerializer.class)
@JsonDeserialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel>() {
    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel(parcel);
    }

    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel[] newArray(int size) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("url")
  @Nullable
  String url;
  /**
   * Null when the response has no portrait image; writeParcelable and readParcelable carry the
   * null through the parcel.
   */
  @JsonProperty("imagePortrait")
  @Nullable
  FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel imagePortrait;
  @JsonProperty("imageLandscape")
  @Nullable
  FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel imageLandscape;

  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  @Nullable
  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel getImagePortrait() {
    return imagePortrait;
  }

  @Nullable
  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel getImageLandscape() {
    return imageLandscape;
  }

  /**
   * Order must match writeToParcel: id, url, then the two nested models. readParcelable needs a
   * class loader that can find the nested class, so each read passes that class's own loader.
   */
  protected FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel(Parcel parcel) {
    this.id = parcel.readString();
    this.url = parcel.readString();
    this.imagePortrait = (FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel) parcel.readParcelable(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getClassLoader());
    this.imageLandscape = (FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel) parcel.readParcelable(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(url);
    // writeParcelable writes the nested class name before its contents, which lets readParcelable
    // find that class's CREATOR; the flags are passed on unchanged.
    parcel.writeParcelable(imagePortrait, flags);
    parcel.writeParcelable(imageLandscape, flags);
  }

  /**
   * Object.clone is shallow: the clone shares the same imagePortrait and imageLandscape instances,
   * so a change made to a nested model through one copy shows through the other.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer.getPhotoFieldMap();
  }

  /**
   * visitModelField is given the nested models even when they are null. Visits are skipped only
   * when visitModel returns false, and afterVisitModel runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("url", "url", url, this);
      visitor.visitModelField("imagePortrait", "imagePortrait", imagePortrait, this);
      visitor.visitModelField("imageLandscape", "imageLandscape", imageLandscape, this);
    }
    visitor.afterVisitModel(this);
  }
}
