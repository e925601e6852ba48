/*
 * Holds one place record (object type, id, names, category names, websites, address, phones,
 * location, profile picture and friends who visited) that can be built from a builder, moved
 * through an Android Parcel, walked by a model visitor, and turned to and from JSON by the
 * deserializer and serializer named in its annotations. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. The builder
 * constructor turns any null list into an empty one, and the list getters also fall back to an
 * empty list. The single-value fields may stay null. getJsonFields hands out the deserializer's
 * field map, so JSON key names are kept in that class.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel implements PlacesGraphQLInterfaces$PlaceDetails, Cloneable {
    /**
     * Android's entry point for unmarshalling: createFromParcel hands the Parcel to the private
     * Parcel constructor, and newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel>() {
        public PlacesGraphQLModels$PlaceDetailsModel createFromParcel(Parcel source) {
            return new PlacesGraphQLModels$PlaceDetailsModel(source);
        }

        public PlacesGraphQLModels$PlaceDetailsModel[] newArray(int size) {
            return new PlacesGraphQLModels$PlaceDetailsModel[size];
        }
    };
    public int flags = 0;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("address")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$AddressModel address;
    @JsonProperty("all_phones")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> allPhones;
    @JsonProperty("category_names")
    @Nullable
    final ImmutableList<String> categoryNames;
    @JsonProperty("friends_who_visited")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel friendsWhoVisited;
    @JsonProperty("full_name")
    @Nullable
    final String fullName;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("location")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$LocationModel location;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("profile_picture")
    @Nullable
    final PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel profilePicture;
    @JsonProperty("websites")
    @Nullable
    final ImmutableList<String> websites;

    /**
     * These four interface getters return the concrete nested model under its interface type.
     * Callers that need the concrete type use the matching ...Model getter instead.
     */
    @Override
    public PlacesGraphQLInterfaces$PlaceDetails$Address getAddress() {
        return getAddressModel();
    }

    @Override
    public PlacesGraphQLInterfaces$PlaceDetails$Location getLocation() {
        return getLocationModel();
    }

    @Override
    public PlacesGraphQLInterfaces$PlaceDetails$ProfilePicture getProfilePicture() {
        return getProfilePictureModel();
    }

    @Override
    public PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited getFriendsWhoVisited() {
        return getFriendsWhoVisitedModel();
    }

    /**
     * Uses an empty builder, so every single-value field ends up null and the three list fields
     * end up empty lists.
     */
    private PlacesGraphQLModels$PlaceDetailsModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$Builder());
    }

    /**
     * Copies the builder's references as they are. Only websites, categoryNames and allPhones get
     * a null check, so they are never null on this path.
     */
    private PlacesGraphQLModels$PlaceDetailsModel(PlacesGraphQLModels$PlaceDetailsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        if (builder.websites == null) {
            this.websites = ImmutableList.of();
        } else {
            this.websites = builder.websites;
        }
        this.name = builder.name;
        this.fullName = builder.fullName;
        if (builder.categoryNames == null) {
            this.categoryNames = ImmutableList.of();
        } else {
            this.categoryNames = builder.categoryNames;
        }
        this.address = builder.address;
        if (builder.allPhones == null) {
            this.allPhones = ImmutableList.of();
        } else {
            this.allPhones = builder.allPhones;
        }
        this.location = builder.location;
        this.profilePicture = builder.profilePicture;
        this.friendsWhoVisited = builder.friendsWhoVisited;
    }

    /**
     * Returns the deserializer's shared static map. It maps JSON keys to model fields and is not
     * copied for each instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModelDeserializer.fieldMap;
    }

    /**
     * Always reports Place, whatever value graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // visitModel's result decides whether children are visited: address, then each phone in
        // list order, then location, profile picture and friends who visited. The string lists are
        // not visited. afterVisitModel runs even when visitModel returned false.
        if (visitor.visitModel(this)) {
            if (this.address != null) {
                this.address.accept(visitor);
            }
            if (this.allPhones != null) {
                Iterator iterator = this.allPhones.iterator();
                while (iterator.hasNext()) {
                    GraphQLVisitableModel allPhone = (GraphQLVisitableModel) iterator.next();
                    allPhone.accept(visitor);
                }
            }
            if (this.location != null) {
                this.location.accept(visitor);
            }
            if (this.profilePicture != null) {
                this.profilePicture.accept(visitor);
            }
            if (this.friendsWhoVisited != null) {
                this.friendsWhoVisited.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is type, id, websites, name, full name, category names, address, phones,
        // location, profile picture, friends. The Parcel constructor must read in this same order,
        // or values land in the wrong fields.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        dest.writeList(this.websites);
        dest.writeString(this.name);
        dest.writeString(this.fullName);
        dest.writeList(this.categoryNames);
        dest.writeParcelable(this.address, flags);
        dest.writeList(this.allPhones);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.profilePicture, flags);
        dest.writeParcelable(this.friendsWhoVisited, flags);
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy that shares the lists and nested models. Because the
        // class implements Cloneable, CloneNotSupportedException is not expected, and any other
        // throwable is rethrown unchecked.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nonnull
    public ImmutableList<String> getWebsites() {
        // Falls back to an empty list, so callers never get null even if the field was left null.
        return this.websites == null ? ImmutableList.of() : this.websites;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    @Nonnull
    public ImmutableList<String> getCategoryNames() {
        return this.categoryNames == null ? ImmutableList.of() : this.categoryNames;
    }

    @Nullable
    public PlacesGraphQLModels$PlaceDetailsModel$AddressModel getAddressModel() {
        return this.address;
    }

    @Override
    @Nonnull
    public ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> getAllPhones() {
        return this.allPhones == null ? ImmutableList.of() : this.allPhones;
    }

    @Nullable
    public PlacesGraphQLModels$PlaceDetailsModel$LocationModel getLocationModel() {
        return this.location;
    }

    @Nullable
    public PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel getProfilePictureModel() {
        return this.profilePicture;
    }

    @Nullable
    public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel getFriendsWhoVisitedModel() {
        return this.friendsWhoVisited;
    }

    /**
     * Each readParcelable and readArrayList call passes the class loader of the type it expects,
     * so nested model classes can be resolved. Lists are converted through ImmutableListHelper.
     */
    private PlacesGraphQLModels$PlaceDetailsModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.websites = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.name = parcel.readString();
        this.fullName = parcel.readString();
        this.categoryNames = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.address = (PlacesGraphQLModels$PlaceDetailsModel$AddressModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class.getClassLoader());
        this.allPhones = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class.getClassLoader()));
        this.location = (PlacesGraphQLModels$PlaceDetailsModel$LocationModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class.getClassLoader());
        this.profilePicture = (PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel.class.getClassLoader());
        this.friendsWhoVisited = (PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel) parcel.readParcelable(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
