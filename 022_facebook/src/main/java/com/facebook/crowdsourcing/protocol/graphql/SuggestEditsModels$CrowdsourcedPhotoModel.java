/*
 * Wraps an optional nested photo model and carries it through Parcels, JSON and GraphQL visitor
 * walks. The Parcel constructor and writeToParcel move the photo as one nested Parcelable, and
 * PhotoModel's own parcel code and CREATOR handle its contents. accept walks the tree depth first:
 * this model, then the photo if it is present and the visitor allows descent, then the after-visit
 * callback. asPhoto returns the same object as getPhoto, typed as the interface.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo that users can suggest edits to.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedPhotoModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedPhotoModel implements Cloneable, SuggestEditsInterfaces$CrowdsourcedPhoto {
  /**
   * Null when there is no photo; getPhoto, accept and writeParcelable all accept that, and a null
   * is written as a null marker.
   */
  @JsonProperty("photo")
  @Nullable
  final SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;

  /**
   * Returns the same instance as getPhoto, widened to the interface type, so it is null whenever
   * photo is.
   */
  public SuggestEditsInterfaces$CrowdsourcedPhoto$Photo asPhoto() {
    return getPhoto();
  }

  private SuggestEditsModels$CrowdsourcedPhotoModel() {
    this(new SuggestEditsModels$CrowdsourcedPhotoModel$Builder());
  }

  @Nullable
  public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel getPhoto() {
    return photo;
  }

  private SuggestEditsModels$CrowdsourcedPhotoModel(Parcel parcel) {
    // readParcelable needs PhotoModel's class loader to find that type's CREATOR, and a null
    // written by writeParcelable comes back as null.
    photo = parcel.readParcelable(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(photo, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone and the original share one PhotoModel instance, which cannot
      // change because its only field is final.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$CrowdsourcedPhotoModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel[] newArray(int size) {
          return new SuggestEditsModels$CrowdsourcedPhotoModel[size];
        }
      };

  public int flags = 0;

  private SuggestEditsModels$CrowdsourcedPhotoModel(SuggestEditsModels$CrowdsourcedPhotoModel$Builder builder) {
    this.photo = builder.photo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedPhotoModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Reports the page-photo type, which differs from the Photo type that the nested model
    // reports.
    return GraphQLObjectType.ObjectType.CrowdsourcedPagePhoto;
  }

  /**
   * Visits this model, then its photo if the visitor asks to descend.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the photo subtree is skipped, but afterVisitModel below still
    // runs for this model, so before and after calls stay paired.
    if (visitor.visitModel(this)) {
      if (this.photo != null) {
        this.photo.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
