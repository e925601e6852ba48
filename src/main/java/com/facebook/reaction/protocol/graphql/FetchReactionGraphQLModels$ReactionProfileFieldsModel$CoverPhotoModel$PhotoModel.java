/*
 * Holds the photo inside a profile's cover photo, which carries only an image. Jackson sets the
 * image from the JSON key "image" through the generated deserializer, leaving it null when the key
 * is absent. The image travels through an Android Parcel as one nested parcelable and is reported
 * to a GraphQLModelVisitor as a model field.
 */
package com.facebook.reaction.protocol.graphql;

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

/**
 * The photo of a profile's cover.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModel_PhotoModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModel_PhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel implements FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto$Photo, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel[size];
    }
  };
  /**
   * Stored as the concrete image model so it can be parcelled, while getImage exposes it only
   * through the image interface.
   */
  @JsonProperty("image")
  @Nullable
  FetchReactionGraphQLModels$ReactionImageFieldsModel image;

  public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel() {
  }

  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionImageFields getImage() {
    return image;
  }

  /**
   * Reads the single image with the image model's class loader, the same one value writeToParcel
   * writes.
   */
  protected FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
    this.image = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable records a null marker for a missing image, so the round trip gives null back
   * rather than an empty image.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone and the original point at one shared image object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Gives the generated deserializer's static field table, the same map for every instance.
    return FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModel_PhotoModelDeserializer.fieldMap;
  }

  /**
   * The image is visited only when visitModel returns true; afterVisitModel is called in both
   * cases so the visitor's calls stay balanced.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
