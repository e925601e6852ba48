/*
 * Carries a latitude and longitude pair as two primitive doubles. They are filled by Jackson from
 * "latitude" and "longitude" or restored from a Parcel through CREATOR. Both parcel methods handle
 * latitude before longitude, and a mismatch would silently swap the coordinates. acceptVisitor
 * reports both fields, and getObjectType always answers Location.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$LocationModel implements Cloneable, PlacesGraphQLInterfaces$CheckinPlace$Location {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$LocationModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$LocationModel$1();
    /**
     * Both coordinates are primitives, so a missing JSON key or a default-constructed model leaves
     * 0.0, never null. A caller cannot tell an absent coordinate from a real 0.0.
     */
    @JsonProperty("latitude")
    double latitude;
    @JsonProperty("longitude")
    double longitude;

    public PlacesGraphQLModels$CheckinPlaceModel$LocationModel() {
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    /**
     * Reads latitude and then longitude, matching writeToParcel. For example, a model written as
     * (48.85, 2.35) reads back as (48.85, 2.35) only while both sides keep this order.
     */
    protected PlacesGraphQLModels$CheckinPlaceModel$LocationModel(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    /**
     * A shallow copy fully separates the clone here, because both fields are primitives. Any
     * throwable passes through rethrow$ unchanged.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer.FIELD_MAP;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Location;
    }

    /**
     * afterVisitModel is called even when visitModel returns false and the two fields are skipped.
     */
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitDoubleField("latitude", "latitude", this.latitude, this);
            graphQLModelVisitor.visitDoubleField("longitude", "longitude", this.longitude, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
