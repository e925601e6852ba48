/*
 * Models a check-in city as an optional GraphQL type tag, a name and a nested LocationModel, each
 * of which may be null. It is filled from a builder, from JSON through the annotated generated
 * serializer and deserializer, or from a Parcel. writeToParcel and the Parcel constructor must use
 * the same order: type, name, location. accept walks the tree top-down, visiting this model, then
 * its location if the visitor asks for children, then calling afterVisitModel.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinCityModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinCityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinCityModel implements PlacesGraphQLInterfaces$CheckinCity, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinCityModel> CREATOR;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("location")
    @Nullable
    final PlacesGraphQLModels$CheckinCityModel$LocationModel location;
    @JsonProperty("name")
    @Nullable
    final String name;
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinCityModel$1();
    }

    /**
     * Exposes the concrete nested model through the interface type; both location getters return
     * the same reference, which may be null.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinCity$Location getLocation() {
        return getLocationModel();
    }

    /**
     * Delegates to a fresh builder, so every field takes whatever default that builder holds.
     */
    private PlacesGraphQLModels$CheckinCityModel() {
        this(new PlacesGraphQLModels$CheckinCityModel$Builder());
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinCityModel$LocationModel getLocationModel() {
        return this.location;
    }

    PlacesGraphQLModels$CheckinCityModel(Parcel source) {
        this.cachedHashCode = 0;
        // Read order must mirror writeToParcel exactly. readParcelable yields null where a null
        // was written, so absent fields survive the round trip.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = source.readString();
        this.location = (PlacesGraphQLModels$CheckinCityModel$LocationModel) source.readParcelable(PlacesGraphQLModels$CheckinCityModel$LocationModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.name);
        dest.writeParcelable(this.location, flags);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinCityModel(PlacesGraphQLModels$CheckinCityModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.name = builder.name;
        this.location = builder.location;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinCityModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports the Place object type for this model rather than a city-specific one.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Children are visited only when visitModel returns true and the location is present. For
        // example, a false return skips the location, but afterVisitModel still runs for this
        // model.
        if (modelVisitor.visitModel(this) && this.location != null) {
            this.location.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
