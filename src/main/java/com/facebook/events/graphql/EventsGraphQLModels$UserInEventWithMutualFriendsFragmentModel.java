/*
 * Holds five values for one user (id, name, friendship status, profile picture and a
 * mutual-friends model) and moves them between four forms. Jackson reads and writes it through the
 * serializer and deserializer named in the annotations. Android copies it across a Parcel through
 * writeToParcel and the Parcel constructor. packIntoBuffer and initFromBuffer store it as one
 * flat-buffer table, and accept walks it for a GraphQLModelVisitor. The five fields are the only
 * state these paths share, and each path lists them in the same order, so a new field must be
 * added to every path.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this creator, which hands the parcel straight
   * to the protected constructor, so the read order in that constructor is the one that must match
   * writeToParcel.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel>() {
    @Override
    public EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel(parcel);
    }

    @Override
    public EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel[] newArray(int size) {
      return new EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel[size];
    }
  };
  /**
   * The JsonProperty names are the JSON keys, and accept passes the same keys to the visitor next
   * to the Java field names.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Null until JSON, a parcel or a buffer fills it, or until getFriendshipStatus swaps in the
   * unset value.
   */
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @JsonProperty("mutual_friends")
  @Nullable
  EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel mutualFriends;

  public EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: two strings, the enum as a Serializable, then
   * two Parcelables loaded with their own class loaders. If either side is reordered, later values
   * land in the wrong fields and the casts fail.
   */
  protected EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.mutualFriends = (EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel) parcel.readParcelable(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Never returns null, because a missing status is written into the field itself. After the first
   * call, writeToParcel, packIntoBuffer and accept therefore see UNSET_OR_UNRECOGNIZED_ENUM_VALUE
   * instead of null.
   */
  public GraphQLFriendshipStatus getFriendshipStatus() {
    if (friendshipStatus == null) {
      friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return friendshipStatus;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel getMutualFriends() {
    return mutualFriends;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // All five values are written before startObject, because a flat-buffer table can only point
    // at data that is already complete. Slots 0 to 4 must match the indexes initFromBuffer reads.
    int offset0 = builder.createString(id);
    int offset1 = builder.createString(name);
    int offset2 = builder.createEnum(friendshipStatus);
    int offset3 = builder.createFlattenable(profilePicture);
    int offset4 = builder.createFlattenable(mutualFriends);
    builder.startObject(5);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addReference(2, offset2);
    builder.addReference(3, offset3);
    builder.addReference(4, offset4);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.id = flatBuffer.getString(position, 0);
    this.name = flatBuffer.getString(position, 1);
    // The status is stored as a string slot and rebuilt by name through fromString, not by
    // ordinal.
    this.friendshipStatus = GraphQLFriendshipStatus.fromString(flatBuffer.getString(position, 2));
    this.profilePicture = flatBuffer.getFlattenable(position, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.mutualFriends = flatBuffer.getFlattenable(position, 4, EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel.class);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeSerializable(friendshipStatus);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(mutualFriends, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same profile picture and
    // mutual-friends objects and a change to either nested model shows in both. Because the class
    // implements Cloneable, this call does not throw.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared, unmodifiable map, so JSON reading and this model use one
    // set of keys.
    return EventsGraphQLModels_UserInEventWithMutualFriendsFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so every visit ends with a closing call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("mutual_friends", "mutualFriends", mutualFriends, this);
    }
    visitor.afterVisitModel(this);
  }
}
