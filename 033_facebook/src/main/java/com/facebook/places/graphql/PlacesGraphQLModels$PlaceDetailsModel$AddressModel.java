/*
 * Holds an immutable street address with two nullable strings, street and city. It can be built
 * from a builder, from JSON through the annotated deserializer and serializer, or from a Parcel.
 * writeToParcel and the Parcel constructor both handle street first and city second, and that
 * order must stay in step.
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

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_AddressModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_AddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$AddressModel implements PlacesGraphQLInterfaces$PlaceDetails$Address, Cloneable {

    @JsonProperty("street")
    @Nullable
    final String street;
    @JsonProperty("city")
    @Nullable
    final String city;
    /**
     * Kept out of the Parcel and the builder; each constructor sets it to 0.
     */
    public int cacheState;

    private PlacesGraphQLModels$PlaceDetailsModel$AddressModel() {
        // Starts from a new builder, so street and city take that builder's initial values.
        this(new PlacesGraphQLModels$PlaceDetailsModel$AddressModel$Builder());
    }

    private PlacesGraphQLModels$PlaceDetailsModel$AddressModel(PlacesGraphQLModels$PlaceDetailsModel$AddressModel$Builder builder) {
        this.cacheState = 0;
        this.street = builder.street;
        this.city = builder.city;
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
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // If these two writes were swapped without also swapping the reads, street and city would
        // trade places when the object is read back.
        out.writeString(this.street);
        out.writeString(this.city);
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() { return PlacesGraphQLModels_PlaceDetailsModel_AddressModelDeserializer.jsonFields; }

    @Override
    public Object clone() {
        try {
            // Returns a shallow field copy; since both fields are strings, the copy shares the
            // same string objects.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A fixed tag that does not depend on street or city.
     */
    public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.StreetAddress; }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // The address has no child models, so visitModel's return value does not matter and
        // afterVisitModel always runs next.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }


    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AddressModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$AddressModel>() {

        public PlacesGraphQLModels$PlaceDetailsModel$AddressModel createFromParcel(Parcel parcel) {

            return new PlacesGraphQLModels$PlaceDetailsModel$AddressModel(parcel);
        }


        public PlacesGraphQLModels$PlaceDetailsModel$AddressModel[] newArray(int i) {
            return new PlacesGraphQLModels$PlaceDetailsModel$AddressModel[i];
        }
    };


    private PlacesGraphQLModels$PlaceDetailsModel$AddressModel(Parcel parcel) {
        // Reads street and then city, mirroring writeToParcel; a null written by writeString comes
        // back as null.
        this.cacheState = 0;
        this.street = parcel.readString();
        this.city = parcel.readString();

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The return type lets callers write throw rethrow$(...); at run time the original
        // throwable is thrown as-is through the unchecked cast.
        throw (T) thrown;
    }
}
