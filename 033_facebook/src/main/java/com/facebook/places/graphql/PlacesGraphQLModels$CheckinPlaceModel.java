/*
 * Immutable data model for one place from a GraphQL query. It holds scalar attributes (type tag,
 * id, names, place and category enums) and nested sub-models for picture, address, location, city,
 * page visits, suggested activities and event data. Instances come from Jackson through the
 * generated serializer and deserializer named on the type, from the Parcel constructor used by
 * CREATOR, or from the private Builder constructor. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and accept walks the nested models for a
 * GraphQLModelVisitor.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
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
     * Rebuilds instances by delegating to the Parcel constructor, so any change to the field order
     * there must be mirrored in writeToParcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel[] newArray(int size) {
            return new PlacesGraphQLModels$CheckinPlaceModel[size];
        }
    };
    public int hashCache = 0;
    /**
     * The "__type__" JSON key fills this type tag, but getObjectType does not read it and returns
     * a fixed value instead.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("contextual_name")
    @Nullable
    final String contextualName;
    @JsonProperty("place_type")
    @Nullable
    final GraphQLPlaceType placeType;
    @JsonProperty("category_type")
    @Nullable
    final GraphQLPageCategoryType categoryType;
    /**
     * The nested models from here down are the ones accept descends into, in this field order; the
     * scalar and enum fields above are not visited.
     */
    @JsonProperty("profile_picture")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel profilePicture;
    @JsonProperty("address")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$AddressModel address;
    @JsonProperty("location")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$LocationModel location;
    @JsonProperty("city")
    @Nullable
    final PlacesGraphQLModels$CheckinCityModel city;
    @JsonProperty("page_visits")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel pageVisits;
    @JsonProperty("suggested_taggable_activities")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel suggestedTaggableActivities;
    @JsonProperty("event_members")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel eventMembers;
    @JsonProperty("event_place")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel eventPlace;

    /**
     * These interface getters return the same nullable objects as the matching *Model getters,
     * typed as the interface views.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture getProfilePicture() {return getProfilePictureModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$Address getAddress() {return getAddressModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$Location getLocation() {return getLocationModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$PageVisits getPageVisits() {return getPageVisitsModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities getSuggestedTaggableActivities() {return getSuggestedTaggableActivitiesModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$EventMembers getEventMembers() {return getEventMembersModel();}

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$EventPlace getEventPlace() {return getEventPlaceModel();}

    /**
     * Delegates to the builder constructor with a fresh builder, so every field takes whatever
     * value that builder starts with.
     */
    private PlacesGraphQLModels$CheckinPlaceModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$Builder());
    }

    @Override
    @Nullable
    public GraphQLObjectType getGraphqlObjectType() {
        return graphqlObjectType;
    }

    @Override
    @Nullable
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getContextualName() {
        return contextualName;
    }

    @Override
    @Nullable
    public GraphQLPlaceType getPlaceType() {
        return placeType;
    }

    @Override
    @Nullable
    public GraphQLPageCategoryType getCategoryType() {
        return categoryType;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel getProfilePictureModel() {
        return profilePicture;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$AddressModel getAddressModel() {
        return address;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$LocationModel getLocationModel() {
        return location;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel getPageVisitsModel() {
        return pageVisits;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel getSuggestedTaggableActivitiesModel() {
        return suggestedTaggableActivities;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel getEventMembersModel() {
        return eventMembers;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel getEventPlaceModel() {
        return eventPlace;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the type tag as a parcelable,
     * three strings, two enums as Serializable, then eight nested parcelables. Reading out of
     * order would assign bytes to the wrong field or fail on the parcel data.
     */
    PlacesGraphQLModels$CheckinPlaceModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.contextualName = parcel.readString();
        // These enums travel as Serializable rather than Parcelable, so the write side must use
        // writeSerializable for the same two fields.
        this.placeType = (GraphQLPlaceType) parcel.readSerializable();
        this.categoryType = (GraphQLPageCategoryType) parcel.readSerializable();
        // Each nested model is read with its own class's loader so the parcel can create that
        // concrete type; a null written by writeParcelable reads back as null.
        this.profilePicture = (PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class.getClassLoader());
        this.address = (PlacesGraphQLModels$CheckinPlaceModel$AddressModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$AddressModel.class.getClassLoader());
        this.location = (PlacesGraphQLModels$CheckinPlaceModel$LocationModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class.getClassLoader());
        this.city = (PlacesGraphQLModels$CheckinCityModel) parcel.readParcelable(PlacesGraphQLModels$CheckinCityModel.class.getClassLoader());
        this.pageVisits = (PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel.class.getClassLoader());
        this.suggestedTaggableActivities = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel.class.getClassLoader());
        this.eventMembers = (PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class.getClassLoader());
        this.eventPlace = (PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fourteen fields in the order the Parcel constructor reads them, passing flags on
     * to every parcelable write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(graphqlObjectType, flags);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(contextualName);
        parcel.writeSerializable(placeType);
        parcel.writeSerializable(categoryType);
        parcel.writeParcelable(profilePicture, flags);
        parcel.writeParcelable(address, flags);
        parcel.writeParcelable(location, flags);
        parcel.writeParcelable(city, flags);
        parcel.writeParcelable(pageVisits, flags);
        parcel.writeParcelable(suggestedTaggableActivities, flags);
        parcel.writeParcelable(eventMembers, flags);
        parcel.writeParcelable(eventPlace, flags);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same nested model instances. The
     * class implements Cloneable, so CloneNotSupportedException is not expected; any throwable is
     * passed on unchanged through rethrow without a checked declaration.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The stable id is the GraphQL id itself, so it is null whenever id is.
     */
    @Override
    @Nullable
    public String getStableId() {
        return this.id;
    }

    /**
     * Returns the field table held by the generated deserializer rather than building one per
     * instance.
     */
    public
    @Nonnull
    Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinPlaceModelDeserializer.fields;
    }

    /**
     * Copies each builder field as is, with no defaults or null replacement, so a null in the
     * builder stays null here.
     */
    private PlacesGraphQLModels$CheckinPlaceModel(PlacesGraphQLModels$CheckinPlaceModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
        this.contextualName = builder.contextualName;
        this.placeType = builder.placeType;
        this.categoryType = builder.categoryType;
        this.profilePicture = builder.profilePicture;
        this.address = builder.address;
        this.location = builder.location;
        this.city = builder.city;
        this.pageVisits = builder.pageVisits;
        this.suggestedTaggableActivities = builder.suggestedTaggableActivities;
        this.eventMembers = builder.eventMembers;
        this.eventPlace = builder.eventPlace;
    }

    /**
     * Returns Place for every instance, whatever the graphqlObjectType field holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Place;
    }

    /**
     * visitModel decides whether to descend. If it returns true, the nested models are visited in
     * field order and null ones are skipped. afterVisitModel runs in both cases, so a visitor that
     * declines to descend still gets its closing call. For example, with only address and city
     * set, the calls are visitModel(this), then address's walk, then city's walk, then
     * afterVisitModel(this).
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            if(this.profilePicture != null){
                this.profilePicture.accept(modelVisitor);
            }
            if(this.address != null){
                this.address.accept(modelVisitor);
            }
            if(this.location != null){
                this.location.accept(modelVisitor);
            }
            if(this.city != null){
                this.city.accept(modelVisitor);
            }
            if(this.pageVisits != null){
                this.pageVisits.accept(modelVisitor);
            }
            if(this.suggestedTaggableActivities != null){
                this.suggestedTaggableActivities.accept(modelVisitor);
            }
            if(this.eventMembers != null){
                this.eventMembers.accept(modelVisitor);
            }
            if(this.eventPlace != null){
                this.eventPlace.accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
