/*
 * Holds one page of search modules: an integer count, a list of edge models and nullable page
 * info. getEdges never returns null, because it substitutes an empty list, and the builder
 * constructor also turns a missing list into an empty one. The model round-trips through parcels
 * in the order count, edges, pageInfo, and through a three-slot flat buffer. accept walks the
 * edges in order and then pageInfo, but only when the visitor asks to descend.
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
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer.class)
@JsonSerialize(using = FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel implements Flattenable, FetchBatchKeywordSearchResultsGraphQLInterfaces$FetchBatchKeywordSearchResults$FilteredQuery$Modules, Cloneable {
    public static final Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel> CREATOR = new Parcelable.Creator<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel>() {
        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel createFromParcel(Parcel parcel) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel[] newArray(int size) {
            return new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel[size];
        }
    };
    public int cachedHashCode = 0;
    /**
     * The count is a plain int, so it has no absent state and defaults to 0; nothing here checks
     * it against the size of edges.
     */
    @JsonProperty("count")
    int count;
    /**
     * The builder constructor swaps a null list for an empty one, but JSON deserialization and
     * readFromBuffer set this field directly, which is why getEdges and accept still guard against
     * null.
     */
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    GraphQLPageInfo pageInfo;

    FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel() {
        this(new FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> getEdges() {
        // For example, a model whose edges field is null returns ImmutableList.of(), so callers
        // can iterate without a null check.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Override
    @Nullable
    public final GraphQLPageInfo getPageInfo() {
        // Unlike edges, page info gets no default, so callers must handle null.
        return this.pageInfo;
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(Parcel parcel) {
        // The read order count, edges, pageInfo must match the write order in writeToParcel, or
        // the fields would be read from the wrong bytes.
        this.count = parcel.readInt();
        // readArrayList uses the edge class's loader to recreate each EdgesModel, and the helper
        // then converts the result to an ImmutableList.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The count goes first as a raw int, ahead of the list and the parcelable.
        parcel.writeInt(this.count);
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The clone shares the same edges list and pageInfo objects as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder builder) {
        this.count = builder.count;
        // For example, a builder whose edges were never set yields a model with an empty list
        // rather than null.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 358;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true: each edge in list order first,
        // then the page info.
        if (visitor.visitModel(this)) {
            if (this.edges != null) {
                for (GraphQLVisitableModel model : this.edges) {
                    model.accept(visitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both child offsets are built before startObject, because nested objects cannot be
        // written while this table is open.
        int edgesOffset = flatBufferBuilder.createFlattenableList(this.edges);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        // Three slots are reserved: 0 for count, 1 for edges and 2 for page info.
        flatBufferBuilder.startObject(3);
        // The count is stored inline as an int, not as a reference to another object.
        flatBufferBuilder.addInt(0, this.count);
        flatBufferBuilder.addReference(1, edgesOffset);
        flatBufferBuilder.addReference(2, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // These slot indexes mirror those in toFlatBuffer, and each getter decodes the kind of
        // value written to its slot.
        this.count = mutableFlatBuffer.getInt(offset, 0);
        this.edges = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(offset, 1, FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class));
        this.pageInfo = mutableFlatBuffer.getFlattenable(offset, 2, GraphQLPageInfo.class);
    }

    // Throws any throwable unchecked, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original throwable leaves unchanged and without any
        // wrapping.
        throw (T) thrown;
    }
}
