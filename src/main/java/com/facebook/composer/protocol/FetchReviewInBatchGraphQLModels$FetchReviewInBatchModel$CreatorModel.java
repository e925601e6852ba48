/*
 * Holds the author of a review and carries it between JSON, Android parcels and a
 * GraphQLModelVisitor. Jackson fills it through the deserializer named in the annotation. The
 * parcel constructor and writeToParcel must use the same field order, and the nested profile
 * picture travels as its own Parcelable inside this one's parcel.
 */
package com.facebook.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The review's author: type, id, name, picture, and whether the viewer may message them.
 */
@JsonDeserialize(using = FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel> CREATOR = new Parcelable.Creator<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel>() {
    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel createFromParcel(Parcel parcel) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel(parcel);
    }

    @Override
    public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel[] newArray(int size) {
      return new FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel[size];
    }
  };
  /**
   * Filled from the JSON key __type__ and parcelled as a Parcelable, so null round-trips as null.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * A primitive, so false when nothing sets it.
   */
  @JsonProperty("can_viewer_message")
  boolean canViewerMessage;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel profilePicture;

  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public boolean getCanViewerMessage() {
    return canViewerMessage;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel getProfilePicture() {
    return profilePicture;
  }

  /**
   * Reads in the order writeToParcel writes: type, id, messaging flag, name, picture. Reordering
   * either side shifts every later field.
   */
  protected FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    // The flag is a single byte: 1 reads back as true and any other value as false. Since true
    // writes 1 and false writes 0, the flag round-trips.
    this.canViewerMessage = parcel.readByte() == 1;
    this.name = parcel.readString();
    // The picture class's loader lets readParcelable find that class; a null picture reads back as
    // null.
    this.profilePicture = (FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel) parcel.readParcelable(FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel$CreatorModel$ProfilePictureModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeByte((byte) (canViewerMessage ? 1 : 0));
    parcel.writeString(name);
    parcel.writeParcelable(profilePicture, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same type, name and ProfilePictureModel objects.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Asks the deserializer class for the field map; the model keeps none of its own.
    return FetchReviewInBatchGraphQLModels_FetchReviewInBatchModel_CreatorModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The five fields are visited in parcel order only if visitModel returns true; afterVisitModel
    // runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitBooleanField("can_viewer_message", "canViewerMessage", canViewerMessage, this);
      visitor.visitStringField("name", "name", name, this);
      // The picture is passed to visitModelField as a nested model, not as a plain value.
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
    }
    visitor.afterVisitModel(this);
  }
}
