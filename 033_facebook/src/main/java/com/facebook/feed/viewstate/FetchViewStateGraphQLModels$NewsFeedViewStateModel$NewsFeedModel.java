/*
 * Immutable model for the news feed connection, holding the list of edge models. Edges come from
 * JSON through the named deserializer, from a Builder, or from a Parcel as a list. getEdges never
 * returns null and gives an empty list when the field is null. accept walks each edge in list
 * order after visiting the connection itself.
 */
package com.facebook.feed.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModelDeserializer.class)
@JsonSerialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel implements FetchViewStateGraphQLInterfaces$NewsFeedViewState$NewsFeed, Cloneable {
    public static final Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel> CREATOR = new ParcelCreator();
    public int cachedHashCode;
    /**
     * The Builder constructor replaces a null list with an empty one. Other construction paths may
     * leave it null, and getEdges and accept both guard against that.
     */
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> edges;

    static class ParcelCreator implements Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel> {
        ParcelCreator() {
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel createFromParcel(Parcel source) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel(source);
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel[] newArray(int size) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel[size];
        }
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder, so the list starts empty if that
     * builder's edges are null.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel() {
        this(new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$Builder());
    }

    /**
     * For example, a model whose edges field is null returns ImmutableList.of(), so callers can
     * iterate without a null check.
     */
    @Nonnull
    public ImmutableList<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> getEdges() {
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    /**
     * Package-private, unlike the other constructors. Reads the list written by writeList, using
     * the edge class's loader so each EdgesModel element can be rebuilt, then converts the result
     * with ImmutableListHelper.
     */
    FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list with writeList so that the Parcel constructor's readArrayList can
        // restore it. Each edge is written through its own writeToParcel.
        parcel.writeList(this.edges);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same immutable edge list.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$Builder builder) {
        this.cachedHashCode = 0;
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    /**
     * Returns the deserializer's static field map, which all instances share.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.NewsFeedConnection;
    }

    /**
     * Visits the edges in list order, only when visitModel returns true and the list is non-null.
     * afterVisitModel runs last in every case. With two edges, the order is visitModel(this), edge
     * one, edge two, then afterVisitModel(this).
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.edges != null) {
            Iterator iterator = this.edges.iterator();
            while (iterator.hasNext()) {
                ((GraphQLVisitableModel) iterator.next()).accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
