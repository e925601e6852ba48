/*
 * Sits at the top of the cover photo model tree: a nullable photo model and a nullable focus
 * model, each parceled and visited as a nested model. Parceling writes each child's class name
 * before its fields. The Parcel constructor reads photo and then focus, using each child's own
 * class loader.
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

@JsonSerialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModelSerializer.class)
@JsonDeserialize(using = FetchPageContactModels_PagesManagerContactCoverPhotoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPageContactModels$PagesManagerContactCoverPhotoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android reads this static field by reflection; createFromParcel uses the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel> CREATOR = new Parcelable.Creator<FetchPageContactModels$PagesManagerContactCoverPhotoModel>() {
    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel createFromParcel(Parcel parcel) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel(parcel);
    }

    @Override
    public FetchPageContactModels$PagesManagerContactCoverPhotoModel[] newArray(int size) {
      return new FetchPageContactModels$PagesManagerContactCoverPhotoModel[size];
    }
  };
  /**
   * Null when the response has no photo; getPhoto returns it as is, so callers must check it
   * before reading its image models.
   */
  @JsonProperty("photo")
  @Nullable
  FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel photo;
  @JsonProperty("focus")
  @Nullable
  FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel focus;

  public FetchPageContactModels$PagesManagerContactCoverPhotoModel() {
  }

  @Nullable
  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel getPhoto() {
    return photo;
  }

  @Nullable
  public FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel getFocus() {
    return focus;
  }

  /**
   * Must read photo then focus, the order writeToParcel writes them; a null written for either
   * child reads back as null.
   */
  protected FetchPageContactModels$PagesManagerContactCoverPhotoModel(Parcel parcel) {
    this.photo = (FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel) parcel.readParcelable(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getClassLoader());
    this.focus = (FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel) parcel.readParcelable(FetchPageContactModels$PagesManagerContactCoverPhotoModel$FocusModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(photo, flags);
    parcel.writeParcelable(focus, flags);
  }

  /**
   * The copy is shallow: photo and focus are the same instances in both copies.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field table held in a static field of the generated deserializer.
    return FetchPageContactModels_PagesManagerContactCoverPhotoModelDeserializer.fieldsByJsonName;
  }

  /**
   * visitModelField receives photo and focus even when they are null; afterVisitModel runs whether
   * or not visitModel allowed the field visits.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("photo", "photo", photo, this);
      visitor.visitModelField("focus", "focus", focus, this);
    }
    visitor.afterVisitModel(this);
  }
}
