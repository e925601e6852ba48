/*
 * Holds the name of a privacy scope's icon image and carries it through JSON, Android parcels and
 * model visitors. Unlike the review models here, it implements Parcelable and
 * GraphQLVisitableModel directly rather than a review interface, so getName overrides nothing. The
 * one string field is written to and read from the parcel in the same position.
 */
package com.facebook.reviews.protocol.graphql;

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

@JsonSerialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static CREATOR that Android uses to recreate the model from a parcel or to allocate an array
   * of them.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel>() {
    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel[] newArray(int size) {
      return new ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel[size];
    }
  };
  @JsonProperty("name")
  @Nullable
  String name;

  public ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads back the single name string written by writeToParcel; a null name stays null.
   */
  protected ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel$IconImageModel(Parcel parcel) {
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }

  /**
   * Shallow copy through Object.clone; the name string is shared with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static table, shared by every instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ReviewFragmentsModels_SelectedPrivacyOptionFieldsModel_IconImageModelDeserializer.fieldMap;
  }

  /**
   * The name is visited only if visitModel returns true; afterVisitModel is called in both cases.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
