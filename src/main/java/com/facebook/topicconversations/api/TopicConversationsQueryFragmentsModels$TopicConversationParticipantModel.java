/*
 * Describes one participant of a topic conversation: id, GraphQL object type, name and profile
 * picture, the picture using the shared default image model. Like the other models it parcels
 * itself, maps to JSON through the named serializer and deserializer, and reports its fields to a
 * GraphQL model visitor. Its getJsonFields reads the deserializer's static map directly.
 */
package com.facebook.topicconversations.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelSerializer.class)
@JsonDeserialize(using = TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel implements TopicConversationsQueryFragmentsInterfaces$TopicConversationParticipant, Cloneable {
  public static final Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel> CREATOR = new Parcelable.Creator<TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel>() {
    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel createFromParcel(Parcel parcel) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel(parcel);
    }

    @Override
    public TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel[] newArray(int size) {
      return new TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel[size];
    }
  };
  /**
   * Field names here must match the getDeclaredField strings in the deserializer's static block,
   * or loading that class fails.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

  public TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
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

  /**
   * Reads id, type, name, picture, the same order writeToParcel uses; here id comes first, while
   * in the topic model the type leads.
   */
  protected TopicConversationsQueryFragmentsModels$TopicConversationParticipantModel(Parcel parcel) {
    this.id = parcel.readString();
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(name);
    // The profile picture is written as a nested parcelable, so its own writeToParcel decides its
    // layout.
    parcel.writeParcelable(profilePicture, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy sharing the profile picture and type objects with this instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class on first use, which also
    // registers it in GlobalAutoGenDeserializerCache; the map is unmodifiable, so callers cannot
    // change it.
    return TopicConversationsQueryFragmentsModels_TopicConversationParticipantModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Pairs each JSON key with its Java field name, for example "profile_picture" with
    // profilePicture, the same keys the serializer writes.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
    }
    // Called whether or not the fields were visited.
    visitor.afterVisitModel(this);
  }
}
