/*
 * Holds one page of post search results: an ordered list of EdgesModel entries and a page-info
 * model. Data arrives through JSON, a Builder, a Parcel or a flat buffer. Whichever way it
 * arrives, getEdges hands callers a non-null list. Serialization writes the list before the page
 * info on both the Parcel path and the flat buffer path. Each edge serializes itself.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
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
@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel implements Flattenable,
        FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results, Cloneable {
    /**
     * Android reads this static field by name when it rebuilds the page from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$1();
    public int state = 0;
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    /**
     * Returns the stored page-info model under its interface type, or null when none was set.
     */
    @Override
    @Nullable
    public final CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo() {
        return getPageInfoModel();
    }

    /**
     * The byte argument is unused; this overload only forwards to the private Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Uses a fresh Builder, so the builder constructor gives this page an empty edges list unless
     * the builder supplies one.
     */
    public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$Builder());
    }

    /**
     * Never returns null: a null field becomes an empty ImmutableList. For example, a page with no
     * edges in its data yields a list of size 0, not null.
     */
    @Override
    @Nonnull
    public final ImmutableList<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel> getEdges() {
        return edges == null ? ImmutableList.of() : edges;
    }

    @Nullable
    private CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfoModel() {
        return pageInfo;
    }

    private FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel(Parcel parcel) {
        // The edges list was written with writeList, so it is read with readArrayList using the
        // edge class's loader to resolve each element. It is read first, then the page info.
        edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel.class
                .getClassLoader()));
        pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class
                .getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the edges before the page info; the Parcel constructor reads them in that same
        // order.
        parcel.writeList(edges);
        parcel.writeParcelable(pageInfo, flags);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares the edges list and the page-info model with
            // this page.
            return super.clone();
        } catch (Throwable throwable) {
            // Object.clone does not throw CloneNotSupportedException for this Cloneable class. Any
            // throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only the edges list gets a default. A null list becomes empty, while a null page info stays
     * null.
     */
    private FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$Builder builder) {
        if (builder.edges == null) {
            edges = ImmutableList.of();
        } else {
            edges = builder.edges;
        }
        pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The deserializer's static map is returned, the same object for every instance.
        return FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type number; the video results page returns the same number.
        return 382;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true for the page. Each edge is cast
        // to GraphQLVisitableModel and visited in list order, and then the page info is visited if
        // it is present.
        if (visitor.visitModel(this)) {
            if (edges != null) {
                for (Iterator iterator = edges.iterator(); iterator.hasNext();) {
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
            if (pageInfo != null) {
                pageInfo.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The edges list and the page info become offsets before startObject. Slot 0 holds the
        // list and slot 1 the page info.
        int edgesOffset = builder.createFlattenableList(edges);
        int pageInfoOffset = builder.createFlattenable(pageInfo);
        builder.startObject(2);
        builder.addReference(0, edgesOffset);
        builder.addReference(1, pageInfoOffset);
        return builder.endObject();
    }

    /**
     * Restores both fields from the object at position i, using slots 0 and 1. The edges are
     * wrapped by ImmutableListHelper.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(i, 0,
                FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel.class));
        pageInfo = buffer.getFlattenable(i, 1,
                CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
    }

    /**
     * Rethrows the throwable without a checked declaration through an unchecked cast. It never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
