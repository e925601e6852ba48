/*
 * Holds the id, name and profile picture of a review's creator and moves them between JSON,
 * Android parcels and model visitors. Jackson uses the annotated serializer and deserializer
 * classes. writeToParcel and the parcel constructor must keep the same field order. getJsonFields
 * exposes the deserializer's shared field table, and accept walks the three fields.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelSerializer.class)
@JsonDeserialize(using = ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel implements ReviewFragmentsInterfaces$ReviewWithCreationFields$Creator, Cloneable {
  /**
   * Android looks up this static CREATOR field to rebuild instances from a parcel. newArray only
   * allocates an array whose slots are null.
   */
  public static final Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel> CREATOR = new Parcelable.Creator<ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel>() {
    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel createFromParcel(Parcel parcel) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel(parcel);
    }

    @Override
    public ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel[] newArray(int size) {
      return new ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Typed as the concrete DefaultImageFieldsModel so it can be written and read back as a
   * Parcelable.
   */
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

  public ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel() {
  }

  /**
   * Reads in the order writeToParcel writes: id, name, then the picture. A null picture written by
   * writeParcelable comes back as null.
   */
  protected ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeParcelable(profilePicture, flags);
  }

  /**
   * A shallow copy from Object.clone, so the copy shares the same profilePicture instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelDeserializer.jsonFields;
  }

  /**
   * The fields are visited, with their JSON and Java names, only when visitModel returns true.
   * afterVisitModel runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
    }
    visitor.afterVisitModel(this);
  }
}
