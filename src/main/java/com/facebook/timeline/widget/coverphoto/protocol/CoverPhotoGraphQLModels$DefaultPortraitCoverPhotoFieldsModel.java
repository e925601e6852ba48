/*
 * Holds a portrait cover photo and a focus value as a GraphQL model that travels in three ways: as
 * JSON through the registered serializer and deserializer, as an Android parcel, and through a
 * visitor walk. Parcel writes and reads both go photo first, then focus, so those two methods must
 * change together.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson uses these classes for this type instead of its default bean handling.
 */
@JsonSerialize(using = CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelSerializer.class)
@JsonDeserialize(using = CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel> CREATOR = new Parcelable.Creator<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel>() {
    @Override
    public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel createFromParcel(Parcel parcel) {
      return new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel(parcel);
    }

    @Override
    public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel[] newArray(int size) {
      return new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel[size];
    }
  };
  /**
   * Null until deserialization or a parcel sets it; the getter returns it unchanged.
   */
  @JsonProperty("photo")
  @Nullable
  CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel photo;
  @JsonProperty("focus")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;

  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel() {
  }

  @Nullable
  public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel getPhoto() {
    return photo;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
    return focus;
  }

  /**
   * Reads photo, then focus, each with its own class loader so that the nested parcelables
   * resolve; a null written by writeParcelable reads back as null.
   */
  protected CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel(Parcel parcel) {
    this.photo = (CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel) parcel.readParcelable(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel.class.getClassLoader());
    this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This order is the contract with the parcel constructor; a new field must be added at the same
   * place in both methods.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(photo, flags);
    parcel.writeParcelable(focus, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same photo and focus objects.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reads a static field of the deserializer, so every instance returns the same map reference.
    return CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModelDeserializer.fieldsByJsonName;
  }

  /**
   * Fields are visited only when visitModel returns true, but afterVisitModel runs either way;
   * each call passes the JSON key, the Java field name, the value and this model.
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
