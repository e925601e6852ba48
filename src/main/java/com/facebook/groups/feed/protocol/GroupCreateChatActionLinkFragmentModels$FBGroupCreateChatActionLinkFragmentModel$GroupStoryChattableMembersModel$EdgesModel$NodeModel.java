/*
 * Holds one chattable-member node from a GraphQL result, with its object type, id and name, and
 * moves it between three forms: JSON through the annotated serializer and deserializer classes,
 * Android parcels through CREATOR and writeToParcel, and GraphQL visitor traversal through accept.
 * Fields are package-private and nullable, and the getters return them exactly as stored. The
 * parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Stateless anonymous creator; createFromParcel builds a new node per call, and newArray returns
   * an array whose slots are all null.
   */
  public static final Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel>() {
    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel[] newArray(int size) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * Mapped from the JSON key __type__; in a parcel it is written as a Parcelable, while id and
   * name are written as plain strings.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves every field null; a node built this way has no type, id or name until they are set.
   */
  public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  protected GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel(Parcel parcel) {
    // Reads mirror the write order in writeToParcel: type, then id, then name; swapping the two
    // string reads would put the id into name. The class loader of GraphQLObjectType is passed so
    // the parcel can instantiate that type.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same type object and the same string references as the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The key-to-field table comes from the deserializer class, so JSON keys are defined in one
    // place.
    return GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModel_NodeModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor can skip the fields yet still see the end of the model.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
