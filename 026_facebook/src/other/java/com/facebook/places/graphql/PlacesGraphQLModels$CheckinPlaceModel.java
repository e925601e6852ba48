/*
 * Represents a place used for check-ins. It holds an id, a name, a runtime object type and
 * nullable nested models for profile picture, address, location, page visits, suggested taggable
 * activities, event members and event place. Jackson fills the fields from the JSON keys named on
 * them, through the generated deserializer. The Parcel constructor and writeToParcel move all ten
 * fields in one fixed order, and accept reports them to a GraphQLModelVisitor in that same order.
 * Each nested model has a typed getter and an interface getter that return the same object.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel implements PlacesGraphQLInterfaces$CheckinPlace, Cloneable {
    /**
     * Android looks up this public static CREATOR by name when unparcelling a place.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$1();

    /**
     * Taken from the "__type__" JSON key and may be null; it is separate from the fixed constant
     * that getObjectType returns.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    @JsonProperty("address")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$AddressModel address;

    @JsonProperty("event_members")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel eventMembers;

    @JsonProperty("event_place")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel eventPlace;

    /**
     * Also returned by getModelId, so the two always agree.
     */
    @JsonProperty("id")
    @Nullable
    String id;

    @JsonProperty("location")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$LocationModel location;

    @JsonProperty("name")
    @Nullable
    String name;

    @JsonProperty("page_visits")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel pageVisits;

    @JsonProperty("profile_picture")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel profilePicture;

    @JsonProperty("suggested_taggable_activities")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel suggestedTaggableActivities;

    /**
     * Leaves every field null, because none of them has an initializer.
     */
    public PlacesGraphQLModels$CheckinPlaceModel() {
    }

    @Override
    @Nullable
    public final GraphQLObjectType getGraphqlObjectType() {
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

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel getProfilePictureModel() {
        return this.profilePicture;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$AddressModel getAddressModel() {
        return this.address;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$LocationModel getLocationModel() {
        return this.location;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel getPageVisitsModel() {
        return this.pageVisits;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel getSuggestedTaggableActivitiesModel() {
        return this.suggestedTaggableActivities;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel getEventMembersModel() {
        return this.eventMembers;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel getEventPlaceModel() {
        return this.eventPlace;
    }

    protected PlacesGraphQLModels$CheckinPlaceModel(Parcel parcel) {
        // Parcel data has no keys, only position: type, id, name, then the seven nested models,
        // exactly as writeToParcel writes them. Adding, removing or reordering one read without
        // the matching write shifts every later read onto the wrong field.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // readString returns null where writeString wrote null, so a missing id or name survives a
        // round trip.
        this.id = parcel.readString();
        this.name = parcel.readString();
        // Each nested read passes its own model's class loader so readParcelable can resolve that
        // class; a null written for the model reads back as null.
        this.profilePicture = (PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class.getClassLoader());
        this.address = (PlacesGraphQLModels$CheckinPlaceModel$AddressModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$AddressModel.class.getClassLoader());
        this.location = (PlacesGraphQLModels$CheckinPlaceModel$LocationModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class.getClassLoader());
        this.pageVisits = (PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel.class.getClassLoader());
        this.suggestedTaggableActivities = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class.getClassLoader());
        this.eventMembers = (PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class.getClassLoader());
        this.eventPlace = (PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Mirrors the Parcel constructor line for line; a new field must go in at the same
        // position in both methods.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.profilePicture, i);
        parcel.writeParcelable(this.address, i);
        parcel.writeParcelable(this.location, i);
        parcel.writeParcelable(this.pageVisits, i);
        parcel.writeParcelable(this.suggestedTaggableActivities, i);
        parcel.writeParcelable(this.eventMembers, i);
        parcel.writeParcelable(this.eventPlace, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: strings and nested models are shared with the clone, not duplicated.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final String getModelId() {
        // Same value as getId; null when the place carries no id.
        return this.id;
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture getProfilePicture() {
        // These interface getters return the concrete model unchanged, so for example getAddress()
        // and getAddressModel() yield the same reference, or both yield null.
        return getProfilePictureModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$Address getAddress() {
        return getAddressModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$Location getLocation() {
        return getLocationModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$PageVisits getPageVisits() {
        return getPageVisitsModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities getSuggestedTaggableActivities() {
        return getSuggestedTaggableActivitiesModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$EventMembers getEventMembers() {
        return getEventMembersModel();
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$EventPlace getEventPlace() {
        return getEventPlaceModel();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the shared static field map from the generated deserializer.
        return PlacesGraphQLModels_CheckinPlaceModelDeserializer.fields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Always Place, whatever graphqlObjectType holds; a model whose "__type__" named another
        // type still reports Place here.
        return GraphQLObjectType.ObjectType.Place;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        // Each call passes the JSON key, then the Java field name, in the same order as the Parcel
        // layout; afterVisitModel below runs even when visitModel returns false and no field is
        // visited.
        if (visitor.visitModel(this)) {
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("name", "name", this.name, this);
            visitor.visitModelField("profile_picture", "profilePicture", this.profilePicture, this);
            visitor.visitModelField("address", "address", this.address, this);
            visitor.visitModelField("location", "location", this.location, this);
            visitor.visitModelField("page_visits", "pageVisits", this.pageVisits, this);
            visitor.visitModelField("suggested_taggable_activities", "suggestedTaggableActivities", this.suggestedTaggableActivities, this);
            visitor.visitModelField("event_members", "eventMembers", this.eventMembers, this);
            visitor.visitModelField("event_place", "eventPlace", this.eventPlace, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime and the original throwable is
        // rethrown unchanged.
        throw (T) thrown;
    }
}
