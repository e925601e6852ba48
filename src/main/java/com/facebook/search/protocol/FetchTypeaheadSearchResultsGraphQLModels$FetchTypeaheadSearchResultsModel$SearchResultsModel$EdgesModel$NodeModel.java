/*
 * Holds one result node from the JSON response: an id, a name, its tokens, a url, five boolean
 * flags, two enum values, an object type, and two nested models, group_icon and profile_picture.
 * The model moves between JSON, an Android Parcel and a GraphQLModelVisitor. The parcel
 * constructor and writeToParcel must stay in the same field order, because the parcel stream
 * carries no field names. Each getter returns the stored field directly, and null stands for any
 * reference field that was never set.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node, Cloneable {
  /**
   * Android rebuilds node models from a Parcel through this static field. createFromParcel defers
   * to the protected Parcel constructor, and newArray returns a null-filled array of the given
   * size.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * The five boolean fields have no null state. A fresh object holds false for each, and each one
   * crosses a Parcel as a single byte.
   */
  @JsonProperty("can_viewer_like")
  boolean canViewerLike;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  /**
   * Set from the JSON key "__type__". Unlike the two enum fields, which go through
   * writeSerializable, this value is parcelled with writeParcelable and read back with
   * readParcelable.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("group_icon")
  @Nullable
  FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel groupIcon;
  @JsonProperty("is_verified")
  boolean isVerified;
  @JsonProperty("is_viewer_coworker")
  boolean isViewerCoworker;
  @JsonProperty("is_work_user")
  boolean isWorkUser;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Parcelled with writeStringList and rebuilt from createStringArrayList. The stream therefore
   * stores only strings, with no class names per element.
   */
  @JsonProperty("name_search_tokens")
  @Nullable
  ImmutableList<String> nameSearchTokens;
  @JsonProperty("profile_picture")
  @Nullable
  FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel profilePicture;
  @JsonProperty("url")
  @Nullable
  String url;
  @JsonProperty("viewer_saved_state")
  @Nullable
  GraphQLSavedState viewerSavedState;
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;

  /**
   * Leaves every reference field null and every boolean false until a deserializer or same-package
   * code fills the package-access fields.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public boolean getCanViewerLike() {
    return canViewerLike;
  }

  @Override
  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel getGroupIcon() {
    return groupIcon;
  }

  @Override
  public boolean getIsVerified() {
    return isVerified;
  }

  @Override
  public boolean getIsViewerCoworker() {
    return isViewerCoworker;
  }

  @Override
  public boolean getIsWorkUser() {
    return isWorkUser;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public ImmutableList<String> getNameSearchTokens() {
    return nameSearchTokens;
  }

  @Override
  @Nullable
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel getProfilePicture() {
    return profilePicture;
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  @Override
  @Nullable
  public GraphQLSavedState getViewerSavedState() {
    return viewerSavedState;
  }

  @Override
  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  /**
   * The reads mirror writeToParcel one for one: string, byte, serializable, parcelable,
   * parcelable, three bytes, string, string list, parcelable, string, serializable, byte.
   * Inserting or swapping a step in only one of the two methods shifts every later read onto the
   * wrong bytes.
   */
  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel(Parcel parcel) {
    this.id = parcel.readString();
    // Only byte 1 becomes true. writeToParcel writes 1 for true and 0 for false, so true is
    // written as 1, and 1 == 1 reads back as true.
    this.canViewerLike = parcel.readByte() == 1;
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    // The class loader lets the Parcel resolve the class name recorded by writeParcelable. A null
    // written there reads back as null.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.groupIcon = (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel) parcel.readParcelable(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel.class.getClassLoader());
    this.isVerified = parcel.readByte() == 1;
    this.isViewerCoworker = parcel.readByte() == 1;
    this.isWorkUser = parcel.readByte() == 1;
    this.name = parcel.readString();
    // createStringArrayList returns an ArrayList, or null if a null list was written. The helper
    // turns the result into the ImmutableList type this field holds.
    this.nameSearchTokens = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.profilePicture = (FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel) parcel.readParcelable(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class.getClassLoader());
    this.url = parcel.readString();
    this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
    this.doesViewerLike = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Defines the parcel layout that the Parcel constructor reads back. The flags are passed on to
   * each nested writeParcelable call, which writes that model's class name and then its own fields
   * inline.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeByte((byte) (canViewerLike ? 1 : 0));
    parcel.writeSerializable(friendshipStatus);
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(groupIcon, flags);
    parcel.writeByte((byte) (isVerified ? 1 : 0));
    parcel.writeByte((byte) (isViewerCoworker ? 1 : 0));
    parcel.writeByte((byte) (isWorkUser ? 1 : 0));
    parcel.writeString(name);
    parcel.writeStringList(nameSearchTokens);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeString(url);
    parcel.writeSerializable(viewerSavedState);
    parcel.writeByte((byte) (doesViewerLike ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Each call passes the JSON key, then the Java field name, then the value and this owner. The
    // method used follows the field's type: string, boolean, enum, object type, model or list.
    // Nested models go to visitModelField rather than having their accept called here, so the
    // visitor decides whether to descend.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitBooleanField("can_viewer_like", "canViewerLike", canViewerLike, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("group_icon", "groupIcon", groupIcon, this);
      visitor.visitBooleanField("is_verified", "isVerified", isVerified, this);
      visitor.visitBooleanField("is_viewer_coworker", "isViewerCoworker", isViewerCoworker, this);
      visitor.visitBooleanField("is_work_user", "isWorkUser", isWorkUser, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitListField("name_search_tokens", "nameSearchTokens", nameSearchTokens, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitStringField("url", "url", url, this);
      visitor.visitEnumField("viewer_saved_state", "viewerSavedState", viewerSavedState, this);
      visitor.visitBooleanField("does_viewer_like", "doesViewerLike", doesViewerLike, this);
    }
    // Runs even when visitModel returned false, closing the visit of this node.
    visitor.afterVisitModel(this);
  }
}
