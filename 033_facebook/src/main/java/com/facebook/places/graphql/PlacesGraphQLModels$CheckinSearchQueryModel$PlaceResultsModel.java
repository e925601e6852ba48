/*
 * Connection model for place search results: a nullable prompt-type enum and a list of edge
 * models. getEdges never returns null, and the builder constructor stores an empty list in place
 * of a null one. Parcel writing stores the enum as Serializable and the edges as a list, which the
 * Parcel constructor reads back with the edge class loader and turns into an immutable list.
 * accept visits each edge in list order, and each edge goes on to its place.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLCheckinPromptType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel>() {
        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel[] newArray(int size) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel[size];
        }
    };
    public int hashCache = 0;
    @JsonProperty("prompt_type")
    @Nullable
    final GraphQLCheckinPromptType promptType;
    /**
     * Readers should go through getEdges, which turns a null field into an empty list.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> edges;

    /**
     * Builds from a fresh builder; if that builder's edges are null, the field becomes an empty
     * list rather than null.
     */
    private PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel() {
        this(new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$Builder());
    }

    @Override
    @Nullable
    public GraphQLCheckinPromptType getPromptType() {
        return promptType;
    }

    @Override
    @Nonnull
    public ImmutableList<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> getEdges() {
        // Callers can iterate the result without a null check; for example, when the field is null
        // the result is ImmutableList.of(), with size 0.
        return edges == null ? ImmutableList.of() : edges;
    }

    /**
     * The enum is read first and the list second, matching writeToParcel. The ArrayList from
     * readArrayList goes through ImmutableListHelper.toImmutableList before it is stored, and its
     * elements are created with the edge class loader.
     */
    PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel(Parcel parcel) {
        this.promptType = (GraphQLCheckinPromptType) parcel.readSerializable();
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(promptType);
        // writeList writes each element through the parcel's generic value writing, so each edge
        // is stored with its own parcelable data after the enum.
        parcel.writeList(this.edges);
    }

    /**
     * Makes a shallow copy that shares the same immutable edge list; any throwable is rethrown
     * unchanged through rethrow.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null edge list in the builder becomes the empty immutable list, so instances built this
     * way never hold null edges.
     */
    private PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$Builder builder) {
        this.promptType = builder.promptType;
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    public
    @Nonnull
    Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer.placeResultsFields;
    }

    /**
     * A fixed type tag for this connection kind, independent of promptType or the edges.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchPlaceResultsConnection;
    }

    /**
     * When visitModel returns true, each edge's accept runs in list order and walks on into that
     * edge's node. With two edges the calls are visitModel(this), edge 0's walk, edge 1's walk,
     * then afterVisitModel(this). The null check covers instances not made through the builder
     * constructor, and afterVisitModel runs whether or not it descended.
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            if (this.edges != null) {
                Iterator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> itr = this.edges.iterator();
                while (itr.hasNext()) {
                    itr.next().accept(modelVisitor);
                }
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
