/*
 * Holds the latitude and longitude of a city in a home-residence query as two primitive doubles.
 * Values come from a builder, a Parcel or JSON through the paired generated classes. They leave
 * through the getters, writeToParcel and the serializer. The visitor treats it as a leaf.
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

@JsonDeserialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_CityModel_LocationModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_HomeResidenceQueryModel_CityModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel implements PlacesGraphQLInterfaces$HomeResidenceQuery$City$Location, Cloneable {
    public int state;
    /**
     * A primitive double cannot be null, so unlike the other fields in these models there is no
     * missing-value state for callers to check.
     */
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;
    public static final Parcelable.Creator<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel> CREATOR = new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel$1();

    private PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel() {
        this(new PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel$Builder());
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel(Parcel parcel) {
        this.state = 0;
        // Latitude is read before longitude, matching writeToParcel. Swapping the order on either
        // side would exchange the two coordinates without any error: a point written as (48.85,
        // 2.35) would come back as (2.35, 48.85).
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here fixes the read order in the Parcel constructor; both sides must
        // change together.
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies both doubles by value, so the clone is fully independent of the
            // original.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel$Builder builder) {
        this.state = 0;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map itself, shared by every instance.
        return PlacesGraphQLModels_HomeResidenceQueryModel_CityModel_LocationModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Leaf node: visitModel's result is not used since there are no children, and
        // afterVisitModel always follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
