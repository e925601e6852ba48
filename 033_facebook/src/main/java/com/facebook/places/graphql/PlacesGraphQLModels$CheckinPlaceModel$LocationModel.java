/*
 * Holds a latitude and longitude pair as two final doubles, carried through JSON, an Android
 * Parcel or a Builder. Its fields, Parcel layout and visitor behavior match the event place's
 * location class, but it is a separate type with its own deserializer and creator. The Parcel
 * constructor must read the doubles in the order writeToParcel writes them.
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
public final class PlacesGraphQLModels$CheckinPlaceModel$LocationModel implements PlacesGraphQLInterfaces$CheckinPlace$Location, Cloneable {
    /**
     * Android requires this public static creator in order to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$LocationModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$LocationModel$1();
    public int memoState = 0;
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;

    private PlacesGraphQLModels$CheckinPlaceModel$LocationModel() {
        // Takes its coordinates from a new, empty Builder.
        this(new PlacesGraphQLModels$CheckinPlaceModel$LocationModel$Builder());
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Latitude is read first and longitude second. A Parcel holding 51.5 then -0.12 gives latitude
     * 51.5 and longitude -0.12, and any mismatch with writeToParcel would swap them silently.
     */
    PlacesGraphQLModels$CheckinPlaceModel$LocationModel(Parcel source) {
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        // Values such as NaN or infinity are written unchanged, because no check is made before
        // writing.
        dest.writeDouble(this.longitude);
    }

    @Override
    public Object clone() {
        try {
            // Copies both doubles into a new object, with nothing shared beyond primitives.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$LocationModel(PlacesGraphQLModels$CheckinPlaceModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the deserializer's one static map.
        return PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The tag is fixed and does not depend on the coordinates.
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the argument as it is, and the declared return is never reached.
        throw (T) thrown;
    }
}
