/*
 * Carries the author of a recommendation in seven nullable fields, which the generated Jackson
 * deserializer fills, Android Parcels carry, and the GraphQL model visitor walks. The nested
 * picture, mutual-friends and friends models go through writeParcelable and readParcelable, so
 * each must be Parcelable with its own CREATOR. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The author of a page recommendation: type, id, picture, name, friendship with the viewer and friend counts.
 */
@JsonDeserialize(using = PageRecommendationDataModels_PageRecommendationModel_CreatorModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageRecommendationDataModels$PageRecommendationModel$CreatorModel implements PageRecommendationDataInterfaces$PageRecommendation$Creator, Cloneable {
  /**
   * Android finds this static CREATOR by reflection; it rebuilds an instance through the protected
   * parcel constructor and allocates typed arrays for the platform.
   */
  public static final Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$CreatorModel> CREATOR = new Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$CreatorModel>() {
    @Override
    public PageRecommendationDataModels$PageRecommendationModel$CreatorModel createFromParcel(Parcel parcel) {
      return new PageRecommendationDataModels$PageRecommendationModel$CreatorModel(parcel);
    }

    @Override
    public PageRecommendationDataModels$PageRecommendationModel$CreatorModel[] newArray(int size) {
      return new PageRecommendationDataModels$PageRecommendationModel$CreatorModel[size];
    }
  };
  /**
   * Bound to the JSON key "__type__" rather than to a key named after the field.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("profile_picture")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("mutual_friends")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel mutualFriends;
  @JsonProperty("friends")
  @Nullable
  PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel friends;

  public PageRecommendationDataModels$PageRecommendationModel$CreatorModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel getMutualFriends() {
    return mutualFriends;
  }

  @Nullable
  public PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel getFriends() {
    return friends;
  }

  protected PageRecommendationDataModels$PageRecommendationModel$CreatorModel(Parcel parcel) {
    // Each nested read passes the expected class's loader so Parcel can instantiate the written
    // class by name; a null written on the other side reads back as null.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.profilePicture = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.name = parcel.readString();
    // The friendship status travels with Java serialization rather than as a Parcelable, so it
    // must be read with readSerializable at exactly this position; a mismatched read method would
    // misalign every later field.
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.mutualFriends = (PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$CreatorModel$MutualFriendsModel.class.getClassLoader());
    this.friends = (PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel) parcel.readParcelable(PageRecommendationDataModels$PageRecommendationModel$CreatorModel$FriendsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order is type, id, picture, name, friendship status, mutual friends, friends, and the
    // parcel constructor reads the same sequence. Null fields are allowed because writeString,
    // writeParcelable and writeSerializable each record a null marker.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeString(name);
    parcel.writeSerializable(friendshipStatus);
    parcel.writeParcelable(mutualFriends, flags);
    parcel.writeParcelable(friends, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the copy shares the same picture, mutual-friends and
    // friends model instances with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageRecommendationDataModels_PageRecommendationModel_CreatorModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key first and the Java field name second; four of the seven
      // differ, for example "profile_picture" versus profilePicture.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
      visitor.visitModelField("mutual_friends", "mutualFriends", mutualFriends, this);
      visitor.visitModelField("friends", "friends", friends, this);
    }
    // Runs even when visitModel returned false, so enter and exit calls on the visitor stay
    // paired.
    visitor.afterVisitModel(this);
  }
}
