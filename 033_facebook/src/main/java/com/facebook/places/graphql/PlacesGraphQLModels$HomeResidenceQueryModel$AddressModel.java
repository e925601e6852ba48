/*
 * Holds a single optional street string for an address in a home-residence query. It is filled
 * from a builder, a Parcel or JSON through the paired generated classes, and it is written out to
 * a Parcel or to JSON. The visitor treats it as a leaf because it holds no child models.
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

@JsonDeserialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_AddressModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_AddressModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel implements PlacesGraphQLInterfaces$HomeResidenceQuery$Address, Cloneable {
    public int state;
    @JsonProperty("street")
    @Nullable
    final String street;
    public static final Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel> CREATOR = new PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel$1();

    private PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel() {
        // Starts from a fresh builder, so street takes whatever that builder holds by default.
        this(new PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel$Builder());
    }

    @Override
    @Nullable
    public String getStreet() {
        // May return null, because neither constructor replaces a missing street with a default.
        return this.street;
    }

    PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel(Parcel parcel) {
        this.state = 0;
        // A single readString matches the single writeString in writeToParcel, and a null street
        // survives the round trip as null.
        this.street = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.street);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: both objects share the same street string, which is final and cannot
            // be changed afterwards.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel(PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel$Builder builder) {
        this.state = 0;
        this.street = builder.street;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map itself, shared by every instance.
        return PlacesGraphQLModels_HomeResidenceQueryModel_AddressModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports StreetAddress as the object type, whatever the street holds.
        return GraphQLObjectType.ObjectType.StreetAddress;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Leaf node: the result of visitModel is not needed since nothing lies below, and
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
