/*
 * Holds one user entry in a mutual-friends or search result: ID, full name, first name, friendship
 * status and an optional profile picture model. The parcel stores these five values in a fixed
 * order that the parcel constructor reads back in the same sequence. The status enum is written
 * with Java serialization, and the picture is written as a nested parcelable. getModelId exposes
 * the ID. A visitor that accepts this node goes on into the picture model.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastUserFields, Cloneable {
    /**
     * Parcel.readParcelable resolves this public static field by name when restoring a user entry.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$1();
    public int state = 0;
    /**
     * User ID from "id"; getModelId returns the same value.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("first_name")
    @Nullable
    final String firstName;
    /**
     * Friendship status enum from "friendship_status". It is stored in the parcel through Java
     * serialization, which every enum supports.
     */
    @JsonProperty("friendship_status")
    @Nullable
    final GraphQLFriendshipStatus friendshipStatus;
    /**
     * Nested picture model from "profile_picture"; null when the user has none.
     */
    @JsonProperty("profile_picture")
    @Nullable
    final TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel profilePicture;

    /**
     * Goes through a fresh Builder, so every field starts at the Builder's default.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$Builder());
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final GraphQLFriendshipStatus getFriendshipStatus() {
        return this.friendshipStatus;
    }

    @Nullable
    public final TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel getProfilePicture() {
        return this.profilePicture;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel(Parcel parcel) {
        // Reads id, name, first name, status and picture in the exact order writeToParcel writes
        // them; inserting or moving a field on only one side shifts every later value.
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.firstName = parcel.readString();
        // The cast relies on the status having been written by writeSerializable; a null status
        // round-trips as null.
        this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
        this.profilePicture = (TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel) parcel.readParcelable(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$ProfilePictureModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Three strings first, then the serialized status, then the picture parcelable, the
        // sequence the parcel constructor expects.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.firstName);
        parcel.writeSerializable(this.friendshipStatus);
        parcel.writeParcelable(this.profilePicture, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy sharing the status and picture objects with the original; any Throwable
            // is rethrown unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel$Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.firstName = builder.firstName;
        this.friendshipStatus = builder.friendshipStatus;
        this.profilePicture = builder.profilePicture;
    }

    @Nullable
    public final String getModelId() {
        // Returns the same id as getId, so code that works with model IDs can identify this user
        // entry.
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Static map owned by the deserializer class, shared across instances.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastUserFieldsModelDeserializer.fieldsMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always User.
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The picture is visited only when visitModel returns true and a picture exists;
        // afterVisitModel runs on every path.
        if (graphQLModelVisitor.visitModel(this) && getProfilePicture() != null) {
            getProfilePicture().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
