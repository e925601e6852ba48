/*
 * Model holding the list of edges, each of which wraps one node. getEdges never returns null
 * because it substitutes an empty list, and the builder constructor also replaces a null list with
 * an empty one. The list is written whole through Parcel's list methods, as a flat buffer list of
 * flattened edges in slot 0, and under the JSON key edges. When the visitor accepts this model,
 * accept visits it and then each edge in list order.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> edges;

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder());
    }

    @Nonnull
    public final ImmutableList<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> getEdges() {
        // Callers can iterate without a null check, because an edges field of null, however it was
        // set, reads as an empty list.
        return edges == null ? ImmutableList.of() : edges;
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(Parcel parcel) {
        // readArrayList uses the edge class's loader to recreate each Parcelable element, and the
        // result is turned into an immutable list in the order writeToParcel wrote it.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList records each edge with its class so readArrayList can rebuild it. This is the
        // only value written, so the Parcel constructor reads just one list.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list and its edge instances.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$Builder builder) {
        // Turns a null builder list into an empty one. A model built from an empty builder, as the
        // no-argument constructor does, therefore has zero edges rather than null.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModelDeserializer.FIELDS;
    }

    public final int getGraphQLType() {
        return 862;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The null check still matters because edges is read directly here rather than through
        // getEdges. Each element is cast to GraphQLVisitableModel and visited in list order.
        if (visitor.visitModel(this) && edges != null) {
            for (Iterator iterator = edges.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The whole list is flattened into one offset before the object is opened; slot 0 must
        // match the index read in initFromFlatBuffer.
        int edgesOffset = builder.createFlattenableList(edges);
        builder.startObject(1);
        builder.addReference(0, edgesOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // Reads slot 0 as a list of edge models and replaces edges in place with the immutable
        // list the helper returns.
        this.edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 0, FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel.class));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
