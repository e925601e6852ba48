/*
 * Holds nullable street and zip strings plus a nested city model, bound to the JSON keys street,
 * zip and city, with all fields final. Instances come from the generated Jackson deserializer, a
 * builder, a Parcel or clone. Parceling writes street, then zip, then the city as a nested
 * Parcelable, and the Parcel constructor must read them back in that same order. During a visit
 * the city is walked only when the visitor accepts this address first.
 */
package com.facebook.crowdsourcing.protocol.graphql;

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

@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedAddressModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedAddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedAddressModel implements SuggestEditsInterfaces$CrowdsourcedAddress, Cloneable {
    /**
     * Used by Android to recreate the address, and through it the nested city, from a parcel;
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedAddressModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel createFromParcel(Parcel in) {
            return new SuggestEditsModels$CrowdsourcedAddressModel(in);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedAddressModel[] newArray(int size) {
            return new SuggestEditsModels$CrowdsourcedAddressModel[size];
        }
    };
    public int cachedHash = 0;
    @JsonProperty("city")
    @Nullable
    final SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
    @JsonProperty("street")
    @Nullable
    final String street;
    @JsonProperty("zip")
    @Nullable
    final String zip;

    /**
     * Takes its field values from a new, unfilled builder, so street, zip and city are whatever
     * that builder holds by default.
     */
    private SuggestEditsModels$CrowdsourcedAddressModel() {
        this(new SuggestEditsModels$CrowdsourcedAddressModel$Builder());
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The city is visited only when visitModel returns true and a city exists; afterVisitModel
        // on the address runs in every case, after any city visit.
        if (visitor.visitModel(this) && this.city != null) {
            this.city.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    @Nullable
    public final String getStreet() {
        return this.street;
    }

    @Override
    @Nullable
    public final String getZip() {
        return this.zip;
    }

    @Nullable
    public final SuggestEditsModels$CrowdsourcedAddressModel$CityModel getCity() {
        return this.city;
    }

    @Nullable
    public final SuggestEditsInterfaces$CrowdsourcedAddress$City getCityAsInterface() {
        // Returns the very object getCity returns, typed as the interface so callers need not
        // depend on the concrete model class.
        return getCity();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // A fixed tag, the same for every address regardless of which fields are filled.
        return GraphQLObjectType.ObjectType.CrowdsourcedPlaceAddress;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return SuggestEditsModels_CrowdsourcedAddressModelDeserializer.jsonFieldMap;
    }

    private SuggestEditsModels$CrowdsourcedAddressModel(Parcel in) {
        this.street = in.readString();
        this.zip = in.readString();
        // Passing the city class's loader lets the parcel find that class; a city written as null
        // by writeParcelable reads back as null.
        this.city = (SuggestEditsModels$CrowdsourcedAddressModel$CityModel) in.readParcelable(SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.street);
        out.writeString(this.zip);
        // Writes the city's class name followed by its own parcel content, which is what lets
        // readParcelable above locate its CREATOR.
        out.writeParcelable(this.city, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone and the original share one city object.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private SuggestEditsModels$CrowdsourcedAddressModel(SuggestEditsModels$CrowdsourcedAddressModel$Builder builder) {
        this.street = builder.street;
        this.zip = builder.zip;
        this.city = builder.city;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the caught throwable as is; the unused return type exists only so clone can say
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
