/*
 * Holds a profile's cover photo, which wraps one photo model under the JSON key "photo". Jackson
 * fills it through the generated deserializer, an Android Parcel carries the photo as one nested
 * parcelable, and accept reports it to a GraphQLModelVisitor. The chain from profile to image runs
 * profile, cover photo, photo, image, and any link may be null.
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
 * A profile's cover photo.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel implements FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel[size];
    }
  };
  /**
   * Null when the JSON has no "photo" key; the getter passes the null on.
   */
  @JsonProperty("photo")
  @Nullable
  FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel photo;

  public FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel() {
  }

  /**
   * Returns the concrete photo model typed as its interface, so callers cannot reach model-only
   * members without a cast.
   */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto$Photo getPhoto() {
    return photo;
  }

  /**
   * Reads the one nested photo with the photo model's class loader, matching writeToParcel.
   */
  protected FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel(Parcel parcel) {
    this.photo = (FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A null photo is written as a null marker and comes back as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(photo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies only the reference, so both copies share the same photo object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the generated deserializer's static field table.
    return FetchReactionGraphQLModels_ReactionProfileFieldsModel_CoverPhotoModelDeserializer.fieldMap;
  }

  /**
   * The photo is visited only if visitModel returns true, and afterVisitModel runs in either case.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("photo", "photo", photo, this);
    }
    visitor.afterVisitModel(this);
  }
}
