/*
 * Describes a user as seen from an event: GraphQL type, friendship status, id, name and profile
 * picture. The five fields round-trip through a Parcel in one fixed order, through a five-slot
 * flat buffer table and through JSON under the keys on the fields, and accept reports each one to
 * a visitor. The flat buffer keeps the type only as its name string and builds a new type object
 * from it on reading.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_UserInEventFragmentModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_UserInEventFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$UserInEventFragmentModel implements EventsGraphQLInterfaces$UserInEventFragment, Flattenable, Cloneable {
  /**
   * createFromParcel calls the protected constructor, which must read the five values in the same
   * order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<EventsGraphQLModels$UserInEventFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$UserInEventFragmentModel>() {
    @Override
    public EventsGraphQLModels$UserInEventFragmentModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$UserInEventFragmentModel(parcel);
    }

    @Override
    public EventsGraphQLModels$UserInEventFragmentModel[] newArray(int size) {
      return new EventsGraphQLModels$UserInEventFragmentModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

  public EventsGraphQLModels$UserInEventFragmentModel() {
  }

  protected EventsGraphQLModels$UserInEventFragmentModel(Parcel parcel) {
    // The type is read as a parcelable here, while in the flat buffer it is stored as a name
    // string, so the two paths encode it differently.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // The friendship status is read with readSerializable, matching writeSerializable, which works
    // because Java enums are serializable.
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  /**
   * A null status is replaced by UNSET_OR_UNRECOGNIZED_ENUM_VALUE and stored back, so later
   * packing, parcelling and visiting see the sentinel instead of null.
   */
  @Override
  public GraphQLFriendshipStatus getFriendshipStatus() {
    if (friendshipStatus == null) {
      friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return friendshipStatus;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Only the type's name is stored: for a type whose getName() returns n, slot 0 holds n. A null
    // type becomes a null string, and all five offsets are made before the table is opened.
    int offset0 = builder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    int offset1 = builder.createEnum(friendshipStatus);
    int offset2 = builder.createString(id);
    int offset3 = builder.createString(name);
    int offset4 = builder.createFlattenable(profilePicture);
    // The five slots, 0 to 4, follow the order of the fields, and initFromBuffer reads them at the
    // same indices.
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
    String typeName0 = flatBuffer.getString(position, 0);
    // Null stays null; otherwise a fresh GraphQLObjectType is built from the stored name, so the
    // result is an equal-named new object, not the instance that was packed.
    this.graphqlObjectType = typeName0 != null ? new GraphQLObjectType(typeName0) : null;
    // The status comes back through fromString from the string that createEnum stored.
    this.friendshipStatus = GraphQLFriendshipStatus.fromString(flatBuffer.getString(position, 1));
    this.id = flatBuffer.getString(position, 2);
    this.name = flatBuffer.getString(position, 3);
    this.profilePicture = flatBuffer.getFlattenable(position, 4, CommonGraphQLModels$DefaultImageFieldsModel.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeSerializable(friendshipStatus);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeParcelable(profilePicture, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the clone shares the type object and the profile picture model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_UserInEventFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false none of the five fields is visited, but afterVisitModel still
    // runs.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
    }
    visitor.afterVisitModel(this);
  }
}
