/*
 * A recommendation photo with a nullable id and image, moved between JSON, Android Parcels and the
 * GraphQL visitor. writeToParcel writes the id string and then the image Parcelable, and the
 * parcel constructor reads them back in that order; changing either side alone would misread the
 * stream. The image is a nested model, so a parcel round trip recurses into its own CREATOR.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo of a page recommendation: its id and image.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_PhotosModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel$PhotosModel implements PageRecommendationDataInterfaces$PageRecommendation$Photos, Cloneable {
  /**
   * Android reads this static CREATOR when unparceling; createFromParcel goes through the
   * protected parcel constructor, and newArray returns a null-filled array.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PhotosModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PhotosModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel$PhotosModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel$PhotosModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel$PhotosModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel$PhotosModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("image")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;

  public PageRecommendationDataModels$PageRecommendationModel$PhotosModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImage() {
    return image;
  }

  protected PageRecommendationDataModels$PageRecommendationModel$PhotosModel(Parcel parcel) {
    this.id = parcel.readString();
    // The image class loader lets Parcel create the image model from its written class name; a
    // null image reads back as null.
    this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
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
    // Shallow copy: the clone and the original share the same image model instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationModel_PhotosModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are reported only when visitModel returns true, under keys that match their Java
    // names.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("image", "image", image, this);
    }
    // Runs whether or not the fields were visited, closing the visit on this model.
    visitor.afterVisitModel(this);
  }
}
