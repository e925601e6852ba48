/*
 * Holds a place's coordinates as two final doubles, latitude and longitude, built from JSON via
 * the named Jackson deserializer or from a Builder. Instances pass between Android components as a
 * Parcelable. With no child models, it is a leaf for visitor traversal.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_LocationModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$LocationModel implements PlacesGraphQLInterfaces$PlaceDetails$Location, Cloneable {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$LocationModel> CREATOR = new PlacesGraphQLModels$PlaceDetailsModel$LocationModel$ParcelCreator();
    public int flags;
    /**
     * These are primitive doubles, so unlike the other fields in these models neither coordinate
     * can be null.
     */
    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;

    /**
     * Builds from a fresh Builder, so both coordinates take that builder's starting values.
     */
    private PlacesGraphQLModels$PlaceDetailsModel$LocationModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$LocationModel$Builder());
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    PlacesGraphQLModels$PlaceDetailsModel$LocationModel(Parcel parcel) {
        this.flags = 0;
        // The read order must match writeToParcel. Both values are doubles, so a swap would not
        // fail but would exchange them: after writing latitude 51.5 and longitude -0.1, reading
        // longitude first would give longitude 51.5 and latitude -0.1.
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
     * Object.clone makes a shallow copy, and because every field is primitive the clone shares no
     * state with the original.
     */
    @Override
    @SneakyThrows
    public final Object clone() {
        return super.clone();
    }

    private PlacesGraphQLModels$PlaceDetailsModel$LocationModel(PlacesGraphQLModels$PlaceDetailsModel$LocationModel$Builder builder) {
        this.flags = 0;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModel_LocationModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Location;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no children, the result of visitModel is ignored and afterVisitModel always
        // follows.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }
}
