/*
 * Holds the list of sticker results as an immutable model that can come from a Builder, from JSON
 * through the named deserializer, or from a Parcel. It can also be walked by a GraphQL visitor.
 * Each element is a StickerFieldsModel, and accept visits the elements in list order between
 * visitModel and afterVisitModel. The builder constructor replaces a missing list with an empty
 * one. writeToParcel and the Parcel constructor carry the whole list as one Parcel entry.
 */
package com.facebook.stickers.graphql;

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

import lombok.SneakyThrows;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelSerializer.class)
public final class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel implements FetchStickersGraphQLInterfaces$SearchTaggedStickersQuery$StickerResults, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel> CREATOR = new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<FetchStickersGraphQLModels$StickerFieldsModel> nodes;

    /**
     * With no builder given, the nodes come from a fresh Builder, and the constructor below turns
     * a null list into an empty one.
     */
    private FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel() {
        this(new FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer.
        return FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelDeserializer.fieldsByJsonName;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor descends only when visitModel returns true and the list is present. Elements
        // are not null-checked, so each element must be non-null here.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            // The iterator is raw, so each element is cast to GraphQLVisitableModel before accept.
            // Anything placed in the list must implement that interface, or a ClassCastException
            // follows.
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Runs whether or not the elements were visited, so every visitModel call on this model is
        // paired with this closing call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel$Builder builder) {
        // A null list from the builder becomes an empty ImmutableList. For example, a builder with
        // nothing set yields zero nodes, and accept then visits none.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList stores the element count followed by each element. readArrayList in the Parcel
        // constructor rebuilds them in the same order.
        parcel.writeList(this.nodes);
    }

    FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel(Parcel parcel) {
        // Reads into an ArrayList using the StickerFieldsModel class loader so the elements can be
        // recreated, then converts the result through the helper.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerFieldsModel.class.getClassLoader()));
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Shallow copy: the clone holds the same ImmutableList instance as the original.
        return super.clone();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the connection type for search results, shared with the search-with-previews
        // results model.
        return GraphQLObjectType.ObjectType.StickerSearchResultsConnection;
    }
}
