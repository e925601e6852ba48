/*
 * Holds the single name of a privacy icon image, as read from JSON or from a Parcel. writeToParcel
 * and the protected constructor each handle just that one string. accept reports it to a
 * GraphQLModelVisitor. FetchComposerPrivacyOptionsMethod copies this name into a new GraphQLImage.
 */
package com.facebook.privacy.protocol;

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
 * A mutable holder whose one field Jackson fills through the annotated deserializer; a new
 * instance has a null name.
 */
@JsonSerialize(using = FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelSerializer.class)
@JsonDeserialize(using = FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel> CREATOR = new Parcelable.Creator<FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel>() {
    @Override
    public FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel createFromParcel(Parcel parcel) {
      return new FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel(parcel);
    }

    @Override
    public FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel[] newArray(int size) {
      return new FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel[size];
    }
  };
  /**
   * May be null; FetchComposerPrivacyOptionsMethod copies it as is into the built image.
   */
  @JsonProperty("name")
  @Nullable
  String name;

  public FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads the one string written by writeToParcel; a null that was written comes back as null.
   */
  protected FetchComposerPrivacyOptionsModels$PrivacyOptionIconFieldsModel(Parcel parcel) {
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The only thing stored, so the Parcel form is a single string.
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy, which for a single String field is a full copy.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // All instances share the deserializer's static table rather than owning one.
    return FetchComposerPrivacyOptionsModels_PrivacyOptionIconFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The name is visited only when visitModel returns true; afterVisitModel follows either way.
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
