/*
 * Holds the list of place-result edges from a check-in search and carries it through JSON, a
 * Parcel and visitor forms. The list starts empty, and it is either filled by deserialization or
 * rebuilt from a Parcel as an immutable copy. getEdges never returns null. Each edge is itself
 * Parcelable, so writing this object writes every edge in list order.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel> CREATOR = new PlaceResultsModelCreator();
    @JsonProperty("edges")
    @Nonnull
    ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> edges;

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel() {
        // Starts as the empty list rather than null, so a newly built object reports zero edges.
        this.edges = ImmutableList.of();
    }

    protected PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel(Parcel in) {
        // readArrayList restores the list that writeList wrote, one element at a time using the
        // edge model's class loader, and the helper makes it immutable. Two edges written come
        // back as two edges in the same order.
        this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    @Nonnull
    public final ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> getEdges() {
        // A null field is reported as an empty list, so callers can iterate without a check.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeList writes each edge as a Parcelable value, so each edge's own writeToParcel runs
        // in turn.
        dest.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same immutable list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer.placeResultsFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchPlaceResultsConnection;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Reached only when visitModel agrees to descend; the list is passed under its JSON
            // and Java names, both "edges".
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
