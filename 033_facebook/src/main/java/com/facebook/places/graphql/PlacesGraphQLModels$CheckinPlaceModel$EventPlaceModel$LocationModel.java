/*
 * Holds a latitude and longitude pair as two final doubles. EventPlaceModel stores it as its
 * location and visits it from its own accept. It goes through JSON, a Parcel or a Builder in the
 * same way as the other models here, and its Parcel form is two doubles, latitude first. No range
 * check is made, so any double, including NaN, is kept as given.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel implements PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location, Cloneable {
    /**
     * This static creator is the field Android looks up to rebuild this class from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel$1();
    public int memoState = 0;
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;

    private PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel() {
        // Both coordinates come from a fresh Builder instead of being set here.
        this(new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel$Builder());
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
     * Reads latitude and then longitude, the order writeToParcel uses. If one side were swapped, a
     * point written as 37.4, -122.1 would come back as -122.1, 37.4 with no error.
     */
    PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel(Parcel source) {
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeDouble stores the full 64-bit value, so coordinates come back bit for bit with no
        // rounding.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public Object clone() {
        try {
            // A shallow field copy, which is complete here because both fields are primitives.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // The map comes straight from the deserializer's static field and is shared by all
        // instances.
        return PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Gives the same Location tag as the separate LocationModel class, so this value alone
        // does not tell the two apart.
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returns nothing and always throws the given throwable as it is.
        throw (T) thrown;
    }
}
