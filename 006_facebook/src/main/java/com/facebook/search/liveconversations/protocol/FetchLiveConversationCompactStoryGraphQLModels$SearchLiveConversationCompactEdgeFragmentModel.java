/*
 * Holds one page of story results: a list of edge models and a nullable page-info model. Each
 * field converts between JSON through the generated serializer and deserializer named in the
 * annotations. writeToParcel and the Parcel constructor share the order edges then pageInfo, and
 * pack and unpack use slot 0 for edges and slot 1 for pageInfo. accept runs a visitor over the
 * page, then each edge in list order, then the page info.
 */
package com.facebook.search.liveconversations.protocol;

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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$SearchLiveConversationCompactEdgeFragment, Cloneable {
    /**
     * Android finds this Parcel factory by the public static field name CREATOR.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$1();
    @JsonProperty("edges")
    @Nullable
    ImmutableList<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> edges;
    @JsonProperty("page_info")
    @Nullable
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
    /**
     * Set to 0 by both constructors and otherwise unused in this class.
     */
    public int version;

    /**
     * Forwards to the private Parcel constructor; the byte is unused.
     */
    FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder());
    }

    private FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(Parcel parcel) {
        this.version = 0;
        // The edge model's class loader lets readArrayList resolve the type tag that writeList
        // stored with each edge. The helper then makes the list immutable.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class.getClassLoader()));
        // Read second because writeToParcel writes pageInfo after the edge list.
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList records each edge with a type tag, and the order here is a contract with the
        // Parcel constructor.
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the edge list and the page-info model with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$Builder builder) {
        this.version = 0;
        // Null edges from the builder become an empty list. A page built with no edges therefore
        // reports size 0 and visits nothing below it except pageInfo.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static map, named jsonFields there and shared by
        // every page.
        return FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer.jsonFields;
    }

    public final int getGraphQLType() {
        return 372;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are reached only when visitModel returns true. For three edges the order is the
        // page, edge 1, edge 2, edge 3, then pageInfo.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.edges != null) {
                // The iterator is raw, so each element is cast to the visitable type before accept
                // is called.
                Iterator it = this.edges.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (this.pageInfo != null) {
                this.pageInfo.accept(graphQLModelVisitor);
            }
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The edges vector and the page-info table are built before startObject(2) so both offsets
        // are ready for the slots.
        int edgesOffset = flatBufferBuilder.createFlattenableList(this.edges);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, edgesOffset);
        flatBufferBuilder.addReference(1, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 comes back as a list of edge tables, wrapped as immutable, and slot 1 as the
        // page-info model, mirroring pack.
        this.edges = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 0, FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class));
        this.pageInfo = mutableFlatBuffer.getFlattenable(i, 1, CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
