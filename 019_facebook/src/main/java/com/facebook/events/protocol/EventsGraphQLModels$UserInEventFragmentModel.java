/*
 * Carries a user shown in an event context: identifier, name, friendship status, profile picture
 * and a GraphQL object type. Values arrive from Jackson, a builder, a Parcel or a flat buffer and
 * leave through the matching writers. The profile picture is a nested model that is read and
 * written through its own code. The Parcel path and the flat-buffer path use different field
 * orders, each consistent with itself, so a change on one side of a pair must be mirrored on its
 * partner. The id doubles as the primary key, and a visitor reaches the profile picture only when
 * it accepts this object.
 */
package com.facebook.events.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_UserInEventFragmentModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_UserInEventFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$UserInEventFragmentModel implements EventsGraphQLInterfaces$UserInEventFragment, Flattenable, Cloneable {
    public static final Parcelable.Creator<EventsGraphQLModels$UserInEventFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$UserInEventFragmentModel>() {
        @Override
        public final EventsGraphQLModels$UserInEventFragmentModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$UserInEventFragmentModel(parcel);
        }

        @Override
        public final EventsGraphQLModels$UserInEventFragmentModel[] newArray(int size) {
            return new EventsGraphQLModels$UserInEventFragmentModel[size];
        }
    };
    public int offset = 0;
    /**
     * An enum that a Parcel carries as a Serializable and a flat buffer as a string, converted
     * back with fromString.
     */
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
    /**
     * Filled from the JSON __type__ key; a flat buffer stores only its name and rebuilds the
     * object from that.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    /**
     * Returns the picture under its interface type, while the private getter keeps the concrete
     * model.
     */
    @Override
    @Nullable
    public final CommonGraphQLInterfaces$DefaultImageFields getProfilePicture() {
        return getProfilePictureModel();
    }

    /**
     * Uses a fresh builder, so the no-argument path sets fields the same way as builder
     * construction.
     */
    public EventsGraphQLModels$UserInEventFragmentModel() {
        this(new EventsGraphQLModels$UserInEventFragmentModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    @Nullable
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    @Nullable
    private CommonGraphQLModels$DefaultImageFieldsModel getProfilePictureModel() {
        return this.profilePicture;
    }

    private EventsGraphQLModels$UserInEventFragmentModel(Parcel parcel) {
        // Reads the type, id, name, friendship status and picture in that order, matching
        // writeToParcel. This order differs from the flat-buffer slot order, and each pair must be
        // kept consistent on its own.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The object type is written as a Parcelable and the friendship status as a Serializable;
        // keep this order in step with the Parcel constructor.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeParcelable(this.profilePicture, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the profile picture model and the object type with
            // this object.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private EventsGraphQLModels$UserInEventFragmentModel(EventsGraphQLModels$UserInEventFragmentModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.friendshipStatus = builder.friendshipStatus;
        this.profilePicture = builder.profilePicture;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return EventsGraphQLModels_UserInEventFragmentModelDeserializer.JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 3;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The profile picture is the only child model; it is visited only when visitModel returns
        // true and the picture is present.
        if (visitor.visitModel(this) && this.profilePicture != null) {
            this.profilePicture.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The strings, enum, nested picture and type name are all created before startObject,
        // since a table cannot be open while other data is added.
        int idOffset = flatBufferBuilder.createString(this.id);
        int nameOffset = flatBufferBuilder.createString(this.name);
        int friendshipStatusOffset = flatBufferBuilder.createEnum(this.friendshipStatus);
        int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
        // Only the type's name is stored; a null type passes null to createString.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        flatBufferBuilder.startObject(5);
        // Slots 0 to 4 hold the id, name, friendship status, picture and type name;
        // initFromFlatBuffer reads the same slots, so the numbering must change in both places.
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, nameOffset);
        flatBufferBuilder.addReference(2, friendshipStatusOffset);
        flatBufferBuilder.addReference(3, profilePictureOffset);
        flatBufferBuilder.addReference(4, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.id = mutableFlatBuffer.getString(i, 0);
        this.name = mutableFlatBuffer.getString(i, 1);
        // The friendship status comes back as a string and is turned into the enum by fromString.
        this.friendshipStatus = GraphQLFriendshipStatus.fromString(mutableFlatBuffer.getString(i, 2));
        this.profilePicture = mutableFlatBuffer.getFlattenable(i, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
        String typeName = mutableFlatBuffer.getString(i, 4);
        // A type is rebuilt from its stored name only when one was written; otherwise the field
        // keeps whatever value it already had.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
