/*
 * Holds an immutable home-residence result: a name, a neighborhood name, a silhouette flag, a type
 * tag, and nested picture, address, city and privacy models. Instances come from a builder, from
 * JSON through the annotated deserializer and serializer, or from a Parcel. writeToParcel and the
 * Parcel constructor must process the eight fields in the same order, or every later field would
 * be read from the wrong bytes. accept visits this node first, then each non-null child in a fixed
 * order, and closes with afterVisitModel. The Interface getters return the same nested objects
 * typed as the interface, so they can also return null.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_HomeResidenceQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_HomeResidenceQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$HomeResidenceQueryModel implements PlacesGraphQLInterfaces$HomeResidenceQuery, Cloneable {

    /**
     * A nullable type tag carried as data; it travels through the Parcel with writeParcelable, so
     * it must be Parcelable.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("name")
    @Nullable
    final String name;
    /**
     * A primitive field, so unlike the others it can never be null in any of the three
     * construction paths.
     */
    @JsonProperty("profile_picture_is_silhouette")
    final boolean profilePictureIsSilhouette;
    @JsonProperty("neighborhood_name")
    @Nullable
    final String neighborhoodName;
    @JsonProperty("profile_picture")
    @Nullable
    final PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel profilePicture;
    @JsonProperty("address")
    @Nullable
    final PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel address;
    @JsonProperty("city")
    @Nullable
    final PlacesGraphQLModels$HomeResidenceQueryModel$CityModel city;
    @JsonProperty("privacy_option")
    @Nullable
    final GraphQLPrivacyOption privacyOption;
    /**
     * Neither parcelled nor copied from the builder; both constructors start it at 0.
     */
    public int cacheState;

    private PlacesGraphQLModels$HomeResidenceQueryModel() {
        // Uses a fresh builder, so each of the eight fields takes that builder's initial value.
        this(new PlacesGraphQLModels$HomeResidenceQueryModel$Builder());
    }

    private PlacesGraphQLModels$HomeResidenceQueryModel(PlacesGraphQLModels$HomeResidenceQueryModel$Builder builder) {
        this.cacheState = 0;

        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.neighborhoodName = builder.neighborhoodName;
        this.profilePicture = builder.profilePicture;
        this.address = builder.address;
        this.city = builder.city;
        this.privacyOption = builder.privacyOption;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isProfilePictureSilhouette() {
        return this.profilePictureIsSilhouette;
    }

    @Override
    @Nullable
    public String getNeighborhoodName() {
        return this.neighborhoodName;
    }

    @Nullable
    public PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel getProfilePicture() {
        return this.profilePicture;
    }

    @Override
    public PlacesGraphQLInterfaces$HomeResidenceQuery$ProfilePicture getProfilePictureInterface() {
        // Returns the same object as getProfilePicture under the interface type, including null
        // when no picture is present.
        return getProfilePicture();
    }

    @Nullable
    public PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel getAddress() {
        return this.address;
    }

    @Override
    public PlacesGraphQLInterfaces$HomeResidenceQuery$Address getAddressInterface() {
        return getAddress();
    }

    @Nullable
    public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel getCity() {
        return this.city;
    }

    @Override
    public PlacesGraphQLInterfaces$HomeResidenceQuery$City getCityInterface() {
        return getCity();
    }

    @Override
    @Nullable
    public GraphQLPrivacyOption getPrivacyOption() {
        return this.privacyOption;
    }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order here must match the Parcel constructor exactly: type, name, silhouette flag,
        // neighborhood, picture, address, city, privacy.
        out.writeParcelable(this.graphqlObjectType, flags);
        out.writeString(this.name);
        // Parcel has no boolean write here, so the flag goes out as one byte: true as 1 and false
        // as 0.
        out.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        out.writeString(this.neighborhoodName);
        out.writeParcelable(this.profilePicture, flags);
        out.writeParcelable(this.address, flags);
        out.writeParcelable(this.city, flags);
        out.writeParcelable(this.privacyOption, flags);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() { return PlacesGraphQLModels_HomeResidenceQueryModelDeserializer.fieldMap; }

    @Override
    public Object clone() {
        try {
            // Object.clone copies only the references, so a clone shares profilePicture, address,
            // city and privacyOption with the original.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Always returns Node, whatever the graphqlObjectType field holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.Node; }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, in the order picture, address,
        // city, privacy, and each null child is skipped.
        if (visitor.visitModel(this)) {
            if (profilePicture != null) {
                profilePicture.accept(visitor);
            }
            if (address != null) {
                address.accept(visitor);
            }
            if (city != null) {
                city.accept(visitor);
            }
            if (privacyOption != null) {
                privacyOption.accept(visitor);
            }
        }
        // Runs even when visitModel returned false, so every visitModel call is paired with this
        // one.
        visitor.afterVisitModel(this);
    }


    public static final Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel>() {
        public PlacesGraphQLModels$HomeResidenceQueryModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$HomeResidenceQueryModel(parcel);
        }

        public PlacesGraphQLModels$HomeResidenceQueryModel[] newArray(int size) {
            return new PlacesGraphQLModels$HomeResidenceQueryModel[size];
        }
    };

    private PlacesGraphQLModels$HomeResidenceQueryModel(Parcel parcel) {
        this.cacheState = 0;

        // The class loader of each field's declared type lets the Parcel find that class by name
        // when it rebuilds the object.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = parcel.readString();
        // Only a byte equal to 1 gives true, matching the 1 or 0 written by writeToParcel.
        this.profilePictureIsSilhouette = parcel.readByte() == 1;
        this.neighborhoodName = parcel.readString();
        this.profilePicture = parcel.readParcelable(PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel.class.getClassLoader());
        this.address = parcel.readParcelable(PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel.class.getClassLoader());
        this.city = parcel.readParcelable(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel.class.getClassLoader());
        this.privacyOption = parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, and the erased cast has no
        // run-time effect, so the throwable keeps its real type.
        throw (T) thrown;
    }
}
