/*
 * Represents the root of the most-recent check-in query: a GraphQL type tag and a place-visits
 * connection, reported as an Actor. Data nests downward from this model to PlaceVisitsModel, then
 * its NodesModel list, then each node's CheckinPlaceModel. accept walks the same chain depth-first
 * while the visitor keeps returning true. The Parcel form writes and reads the type tag before the
 * connection, and both fields may be null.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel> CREATOR;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("place_visits")
    @Nullable
    final PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel placeVisits;
    /**
     * Public and mutable; reset to 0 by each constructor here.
     */
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$1();
    }

    @Override
    public PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits getPlaceVisits() {
        // Interface getter that returns the same connection as getPlaceVisitsModel, which may be
        // null.
        return getPlaceVisitsModel();
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel() {
        // Uses a fresh builder, so both fields get that builder's defaults.
        this(new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$Builder());
    }

    @Nullable
    public PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel getPlaceVisitsModel() {
        return this.placeVisits;
    }

    PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel(Parcel source) {
        this.cachedHashCode = 0;
        // Order must match writeToParcel: type tag first, then the connection. readParcelable
        // returns null for a field that was written as null.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.placeVisits = (PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel) source.readParcelable(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeParcelable(this.placeVisits, flags);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        // The connection is stored as given, with no null substitute, unlike the node list inside
        // PlaceVisitsModel.
        this.placeVisits = builder.placeVisits;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The query root is reported as an Actor object type.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Descends into the connection only when visitModel returns true and placeVisits is
        // non-null. afterVisitModel for this root always runs last, after the whole subtree.
        if (modelVisitor.visitModel(this) && this.placeVisits != null) {
            this.placeVisits.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
