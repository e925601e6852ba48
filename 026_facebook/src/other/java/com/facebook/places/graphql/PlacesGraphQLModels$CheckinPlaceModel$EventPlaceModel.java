/*
 * Holds an event place's GraphQL type tag, name and nested location. The object is filled by the
 * annotated Jackson deserializer or rebuilt from a Parcel through CREATOR. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order: type, then name, then location. acceptVisitor reports the same three fields to a
 * GraphQLModelVisitor, and getJsonFieldMap exposes the deserializer's field table.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel implements Cloneable, PlacesGraphQLInterfaces$CheckinPlace$EventPlace {
    /**
     * Android's Parcel looks up this static CREATOR field to rebuild instances of this class.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$1();
    /**
     * Stays null unless it is set from JSON "__type__" or from a parcel. getObjectType does not
     * read this field and always returns Place.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("location")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel location;
    @JsonProperty("name")
    @Nullable
    String name;

    /**
     * Bridges the interface's getPlaceLocation to the concrete getLocation, so callers that go
     * through the interface get the same object, which may be null.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location getPlaceLocation() {
        return getLocation();
    }

    public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel() {
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel getLocation() {
        return this.location;
    }

    /**
     * Reads type, name and then location, matching writeToParcel exactly. Reordering either side
     * would shift every later field. Each nested parcelable is read with its own class's loader so
     * that it can be instantiated.
     */
    protected PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.name = parcel.readString();
        this.location = (PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.location, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same location object. The class
     * implements Cloneable, so CloneNotSupportedException does not arise, and anything else thrown
     * passes through rethrow$ unchanged.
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
        return PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer.FIELD_MAP;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Place;
    }

    /**
     * Fields are visited only when visitModel returns true, but afterVisitModel runs in both
     * cases. Location is reported as a model field, while the other two are reported as plain
     * values.
     */
    public final void acceptVisitor(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            graphQLModelVisitor.visitStringField("name", "name", this.name, this);
            graphQLModelVisitor.visitModelField("location", "location", this.location, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
