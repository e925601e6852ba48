/*
 * Holds the list of nodes returned by a sticker search with previews, where each node is a
 * NodesModel carrying both sticker fields and a preview image. It is an immutable model that can
 * come from a Builder, from JSON through the named deserializer, or from a Parcel. accept visits
 * every node in list order between visitModel and afterVisitModel. A missing list from the builder
 * becomes an empty one. The Parcel methods carry the list as one entry.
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
@JsonDeserialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelSerializer.class)
public final class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel implements FetchStickersGraphQLInterfaces$SearchTaggedStickersWithPreviewsQuery$StickerResults, Cloneable {
    public static final Parcelable.Creator<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel> CREATOR = new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel> nodes;

    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel() {
        // With no builder given, the nodes come from a fresh Builder, and the constructor below
        // turns a null list into an empty one.
        this(new FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$Builder());
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the deserializer.
        return FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelDeserializer.fieldsByJsonName;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor descends only when visitModel returns true and the list is present. Elements
        // are not null-checked, so each must be non-null.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            // The iterator is raw, so each node is cast to GraphQLVisitableModel before its accept
            // walks pack, thread, animated and preview images.
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Always called after the optional descent, so the visitor sees a closing call even when
        // the list was skipped.
        graphQLModelVisitor.afterVisitModel(this);
    }

    private FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$Builder builder) {
        // A null list becomes an empty ImmutableList. For example, a builder with nothing set
        // gives zero nodes, and accept visits none.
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
        // writeList stores the count and then each NodesModel, whose own writeToParcel writes its
        // five fields. The Parcel constructor reads them back in the same order.
        parcel.writeList(this.nodes);
    }

    FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel(Parcel parcel) {
        // Reads into an ArrayList using the NodesModel class loader so each node can be recreated,
        // then converts the result through the helper.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getClassLoader()));
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Shallow copy: the clone holds the same list and the same node objects.
        return super.clone();
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the same connection type as the plain search results model.
        return GraphQLObjectType.ObjectType.StickerSearchResultsConnection;
    }
}
