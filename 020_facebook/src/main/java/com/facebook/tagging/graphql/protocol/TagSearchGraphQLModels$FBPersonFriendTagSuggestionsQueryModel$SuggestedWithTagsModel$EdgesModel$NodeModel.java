/*
 * Represents one suggested person inside a friend-tag suggestion edge: an id, a display name and a
 * nested picture model. Values come from a builder, from Jackson through the named generated
 * deserializer, or from a parcel, and only the public flags field can change afterwards.
 * writeToParcel and the Parcel constructor must keep the same order of id, name, picture. accept
 * reports this node to a visitor and, when the visitor asks to descend, its picture too.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel
    implements TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node, Cloneable {
  /**
   * Android recreates nodes through this creator; createFromParcel defers to the private Parcel
   * constructor and newArray just allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel>() {
    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel(parcel);
    }

    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * Not part of the parcel layout, so a node read back from a parcel always has flags 0.
   */
  public int flags = 0;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("profile_picture")
  @Nullable
  final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel profilePicture;

  /**
   * Exposes the picture under its interface type by delegating to getProfilePicture, so both
   * accessors return the same object, or null.
   */
  @Override
  public TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node$ProfilePicture getProfilePictureInterface() {
    return getProfilePicture();
  }

  /**
   * Uses a fresh builder, leaving every field at the builder's defaults.
   */
  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel() {
    this(new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$Builder());
  }

  @Override
  @Nullable
  public String getId() {
    return this.id;
  }

  @Override
  @Nullable
  public String getName() {
    return this.name;
  }

  @Nullable
  public TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel getProfilePicture() {
    return this.profilePicture;
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel(Parcel parcel) {
    // Read order id, name, picture mirrors writeToParcel; swapping the two readString calls would
    // silently swap id and name.
    this.id = parcel.readString();
    this.name = parcel.readString();
    // The picture class's loader lets Android locate its creator; a null picture written by
    // writeParcelable is read back as null.
    this.profilePicture = (TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel) parcel.readParcelable(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    // Delegates to the picture's own writeToParcel with the same flags; a null picture is written
    // as a null marker.
    parcel.writeParcelable(this.profilePicture, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone and the original share the same picture instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.profilePicture = builder.profilePicture;
  }

  /**
   * A second accessor for id; getId and getNodeId always return the same value.
   */
  @Nullable
  public String getNodeId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Shared static map from the deserializer, identical for every node.
    return TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Every node reports User, independent of its data.
    return GraphQLObjectType.ObjectType.User;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The picture is visited only when visitModel returns true and the picture is non-null;
    // afterVisitModel runs in both cases, after any child visit has finished.
    if (visitor.visitModel(this) && this.profilePicture != null) {
      this.profilePicture.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Unchecked cast so the caught throwable is rethrown as-is.
    throw (T) thrown;
  }
}
