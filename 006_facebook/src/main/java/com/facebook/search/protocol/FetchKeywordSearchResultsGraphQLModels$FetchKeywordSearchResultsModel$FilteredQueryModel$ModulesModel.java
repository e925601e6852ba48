/*
 * Models the modules connection of a filtered keyword search: an int count, a list of edge models
 * and a GraphQL page info. Like the edge model, it moves through a Parcel, a FlatBuffer, Jackson
 * JSON and a visitor walk. Each writer and its reader must use the same order or the same slot
 * numbers. The Builder path and getEdges turn a missing edges list into an empty ImmutableList.
 * clone shares the list and the page info.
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

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults$FilteredQuery$Modules, Cloneable {
    public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$1();
    public int state = 0;
    @JsonProperty("count")
    int count;
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    GraphQLPageInfo pageInfo;

    FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel() {
        this(new FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder());
    }

    /**
     * Never returns null. A null field is reported as an empty ImmutableList, so callers can
     * iterate without checking.
     */
    @Override
    @Nonnull
    public final ImmutableList<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel> getEdges() {
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Override
    @Nullable
    public final GraphQLPageInfo getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Reads in the order writeToParcel writes: count, then edges, then page info. Reordering
     * either side shifts every later read.
     */
    private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(Parcel parcel) {
        this.count = parcel.readInt();
        // readArrayList rebuilds each EdgesModel using the edge class's loader to find its
        // creator. The list is then passed through ImmutableListHelper before it is stored.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        // writeList writes each edge as a Parcelable value, which matches readArrayList. A null
        // list is written as a length of -1.
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$Builder builder) {
        // count is copied as is, so a fresh Builder gives 0.
        this.count = builder.count;
        // A null builder list becomes ImmutableList.of(), so a default-built model holds an empty,
        // non-null list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 358;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If visitModel returns false, all children are skipped. Otherwise each edge is visited in
        // list order, followed by the page info if it is present.
        if (visitor.visitModel(this)) {
            if (this.edges != null) {
                for (Iterator iterator = this.edges.iterator(); iterator.hasNext();) {
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(visitor);
            }
        }
    }

    // Writes count, edges and page info into a three-field table and returns the table's offset.
    public final int flatten(FlatBufferBuilder builder) {
        // Child objects are written first and only their offsets are kept, because the table is
        // built between startObject and endObject. For example, with two edges, both edge tables
        // and the list vector are written before slot 0 receives count.
        int edgesOffset = builder.createFlattenableList(this.edges);
        int pageInfoOffset = builder.createFlattenable(this.pageInfo);
        builder.startObject(3);
        // Slots 0, 1 and 2 hold count, edges and page info, the same indices readFromBuffer uses.
        builder.addInt(0, this.count);
        builder.addReference(1, edgesOffset);
        builder.addReference(2, pageInfoOffset);
        return builder.endObject();
    }

    // Reads the fields back from the table at the given position.
    public final void readFromBuffer(MutableFlatBuffer buffer, int i) {
        // Each read takes the table position i and the slot used in flatten, so renumbering one
        // side means renumbering the other.
        this.count = buffer.getInt(i, 0);
        this.edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(i, 1, FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class));
        this.pageInfo = buffer.getFlattenable(i, 2, GraphQLPageInfo.class);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable be thrown unchanged.
        throw (T) thrown;
    }
}
