/*
 * Holds one page of search results, an ordered list of edge models plus a page-info model, and
 * converts it between JSON, an Android Parcel, a flat buffer and a visitor walk. Instances built
 * through the builder always get a non-null list, because a null list is replaced by an empty one.
 * The Parcel and flat-buffer paths instead take the list from ImmutableListHelper. Every form
 * keeps edges first and page info second: Parcel order, flat-buffer slots 0 and 1, and visit
 * order. A visit reaches this model, then each edge in list order, then the page info.
 */
package com.facebook.search.protocol.feedstory;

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

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One page of graph search results (GraphSearchResultsConnection): the edges and the page info
 * that a later request pages on.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcel machinery looks up this exact field name to rebuild instances.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$1();
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel pageInfo;

    /**
     * The byte is ignored. It only gives a package-visible route to the private Parcel
     * constructor.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Copies from a fresh builder. The edges come out empty when that builder's list is null.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$Builder builder) {
        // A null list from the builder becomes an empty one.
        this.edges = builder.edges == null ? ImmutableList.<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel>of() : builder.edges;
        // pageInfo is copied as is and may be null.
        this.pageInfo = builder.pageInfo;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel(Parcel parcel) {
        // writeList stores each edge as a Parcelable, so readArrayList needs the EdgesModel loader
        // to find its creator. The plain ArrayList it returns is then turned into the
        // ImmutableList this field requires.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel.class.getClassLoader()));
        this.pageInfo = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel.class.getClassLoader());
    }

    @Nullable
    public final ImmutableList<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel> getEdges() {
        // Never null for builder-made instances. After a Parcel or flat-buffer read, it holds
        // whatever ImmutableListHelper produced.
        return this.edges;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel getPageInfo() {
        return this.pageInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Android's writeList writes the size and then each element. A null list is written as -1
        // and read back as null by readArrayList. The list must precede pageInfo to match the
        // reader.
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.pageInfo, i);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit returns true for this model; null ones are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.edges != null) {
                // Edges are visited in list order, before pageInfo. Each edge's own accept decides
                // whether to go deeper.
                for (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel child : this.edges) {
                    child.accept(graphQLModelVisitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int edgesOffset = flatBufferBuilder.createFlattenableList(this.edges);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        // Two slots: 0 for the edge vector and 1 for the page-info table.
        // initFromMutableFlatBuffer reads the same indexes.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, edgesOffset);
        flatBufferBuilder.addReference(1, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 as a list of edge tables and copies it into an ImmutableList.
        this.edges = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel.class));
        // Slot 1 must match the index flatten used for pageInfo.
        this.pageInfo = mutableFlatBuffer.getFlattenable(i, 1, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel.class);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable without a checked declaration.
        throw (T) thrown;
    }
}
