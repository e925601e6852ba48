/*
 * Holds a street address as three final strings (street, city and full address), any of which may
 * be null, and moves it between three forms. Jackson reads and writes it through the deserializer
 * and serializer named in the annotations. Android rebuilds it from a Parcel through CREATOR and
 * the Parcel constructor. A Builder feeds the private constructor. The Parcel constructor and
 * writeToParcel must keep the same field order, and the visitor sees only this node because it
 * holds no child models.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_AddressModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_AddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$AddressModel implements PlacesGraphQLInterfaces$CheckinPlace$Address, Cloneable {
    /**
     * Android's Parcelable contract needs a public static CREATOR field on the class, and
     * unparceling this type fails without it.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$AddressModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$AddressModel$1();
    public int memoState = 0;
    @JsonProperty("street")
    @Nullable
    final String street;
    @JsonProperty("city")
    @Nullable
    final String city;
    @JsonProperty("full_address")
    @Nullable
    final String fullAddress;

    /**
     * Delegates to a brand-new Builder, so each field takes whatever value an untouched Builder
     * holds for it.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$AddressModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$AddressModel$Builder());
    }

    @Override
    @Nullable
    public String getStreet() {
        return this.street;
    }

    @Override
    @Nullable
    public String getCity() {
        return this.city;
    }

    @Override
    @Nullable
    public String getFullAddress() {
        return this.fullAddress;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: street, city, then full
     * address. Reordering either side would silently put the city into street. A null written by
     * writeString reads back as null.
     */
    PlacesGraphQLModels$CheckinPlaceModel$AddressModel(Parcel source) {
        this.street = source.readString();
        this.city = source.readString();
        this.fullAddress = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.fullAddress);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the fields one by one into a new object, and the references are
            // shared. Because the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$AddressModel(PlacesGraphQLModels$CheckinPlaceModel$AddressModel$Builder builder) {
        this.street = builder.street;
        this.city = builder.city;
        this.fullAddress = builder.fullAddress;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself rather than building one, so every instance
        // hands out the same map.
        return PlacesGraphQLModels_CheckinPlaceModel_AddressModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StreetAddress;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // There are no child models to descend into, so the after-visit call follows whatever
        // visitModel returns.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the unchecked cast lets the original throwable, checked or
        // not, pass through unchanged. The method never returns, and its RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
