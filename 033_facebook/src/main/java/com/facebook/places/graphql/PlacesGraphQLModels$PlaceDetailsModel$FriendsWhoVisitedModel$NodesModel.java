/*
 * Holds one friend who visited a place: nullable id and name strings plus a nullable nested
 * profile-picture model. Instances come from JSON via the named Jackson deserializer, from a
 * Builder, or from a Parcel. writeToParcel and the Parcel constructor both handle id, then name,
 * then profilePicture, and that shared order is what puts each field back in its place after a
 * round trip. Visitor traversal goes into the picture when one is present.
 */
package com.facebook.places.graphql;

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

import lombok.SneakyThrows;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel implements PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited$Nodes, Cloneable {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> CREATOR = new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ParcelCreator();
    public int flags;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("profile_picture")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel profilePicture;

    /**
     * Returns the same object as getProfilePictureModel, typed as the interface.
     */
    @Override
    public final PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited$Nodes$ProfilePicture getProfilePicture() {
        return getProfilePictureModel();
    }

    /**
     * Builds from a fresh Builder, so all three fields take that builder's starting values.
     */
    private PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$Builder());
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel getProfilePictureModel() {
        return this.profilePicture;
    }

    PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel(Parcel parcel) {
        this.flags = 0;
        // Reads must follow the write order. Because id and name are both strings, swapping these
        // two lines would not fail but would silently exchange them, so an id written as "42"
        // would come back as the name.
        this.id = parcel.readString();
        this.name = parcel.readString();
        // The nested model's class loader lets Android instantiate the stored picture type, and a
        // null picture reads back as null.
        this.profilePicture = (PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        // Flags are passed on to the nested picture's own writeToParcel.
        parcel.writeParcelable(this.profilePicture, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same nested picture model and
     * strings. SneakyThrows hides the checked exception, which Cloneable rules out.
     */
    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$Builder builder) {
        this.flags = 0;
        this.id = builder.id;
        this.name = builder.name;
        this.profilePicture = builder.profilePicture;
    }

    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor goes into the picture only when visitModel returns true and the picture is
        // not null, while afterVisitModel runs regardless.
        if (graphQLModelVisitor.visitModel(this) && this.profilePicture != null) {
            this.profilePicture.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
}
