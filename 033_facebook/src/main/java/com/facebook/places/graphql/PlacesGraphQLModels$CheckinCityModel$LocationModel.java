/*
 * Holds an immutable latitude and longitude pair for a check-in city's location. It can be built
 * from a builder, from JSON through the annotated generated serializer and deserializer, or from
 * an Android Parcel. The Parcel constructor and writeToParcel must agree on field order: longitude
 * first, then latitude. accept reports the model to a visitor and has no child models to descend
 * into.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinCityModel_LocationModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinCityModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinCityModel$LocationModel implements PlacesGraphQLInterfaces$CheckinCity$Location, Cloneable {
    /**
     * Android looks up this public static Creator by name when unparceling the model; the static
     * block assigns it once.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinCityModel$LocationModel> CREATOR;
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;
    /**
     * Public and mutable; every constructor shown sets it to 0, and nothing in this class reads
     * it.
     */
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinCityModel$LocationModel$1();
    }

    private PlacesGraphQLModels$CheckinCityModel$LocationModel() {
        this(new PlacesGraphQLModels$CheckinCityModel$LocationModel$Builder());
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    PlacesGraphQLModels$CheckinCityModel$LocationModel(Parcel source) {
        this.cachedHashCode = 0;
        // Read order must match writeToParcel, longitude then latitude; swapping either side
        // silently exchanges the coordinates, so a written pair of 10.0 and 20.0 would come back
        // as 20.0 and 10.0.
        this.longitude = source.readDouble();
        this.latitude = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow field copy. Since the class implements Cloneable, no
            // CloneNotSupportedException is expected, and rethrow passes any throwable on
            // unchanged.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinCityModel$LocationModel(PlacesGraphQLModels$CheckinCityModel$LocationModel$Builder builder) {
        this.cachedHashCode = 0;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by all instances rather than built
        // per call.
        return PlacesGraphQLModels_CheckinCityModel_LocationModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // With no child models, the boolean from visitModel is ignored and afterVisitModel always
        // follows.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
