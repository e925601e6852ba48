/*
 * Holds the count, stories and page info of a substories connection and converts them between
 * JSON, through Jackson annotations and a deserializer field table, a three-slot flat buffer
 * table, and an Android parcel. It can also be filled from a
 * GeneratedGraphQLSubstoriesConnection$Builder. accept passes a visitor to each story.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSubstoriesConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLSubstoriesConnection> CREATOR = new GeneratedGraphQLSubstoriesConnection$1();
    public int cachedOffset = 0;
    @JsonProperty("count")
    int count;
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<GraphQLStory> nodes;
    @JsonProperty("page_info")
    @Nullable
    GraphQLPageInfo pageInfo;

    @JsonGetter("count")
    public int getCount() {
        return this.count;
    }

    @JsonGetter("page_info")
    @Nullable
    public GraphQLPageInfo getPageInfo() {
        return this.pageInfo;
    }

    @JsonGetter("nodes")
    @Nullable
    public ImmutableList<GraphQLStory> getNodes() {
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSubstoriesConnectionDeserializer.JSON_FIELDS;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SubstoriesConnection;
    }

    /**
     * Count and page info keep their field defaults of 0 and null; only nodes is set, to an empty
     * list.
     */
    public GeneratedGraphQLSubstoriesConnection() {
        this.nodes = ImmutableList.of();
    }

    /**
     * Shallow copy: the story list and page info are shared with the clone.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A null list from the builder becomes an empty list. For example, a builder with count 5 and
     * nodes null yields a connection with count 5 and zero stories; the early return keeps the
     * null from being assigned.
     */
    protected GeneratedGraphQLSubstoriesConnection(GeneratedGraphQLSubstoriesConnection$Builder builder) {
        this.count = builder.count;
        this.pageInfo = builder.pageInfo;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
            return;
        }
        this.nodes = builder.nodes;
    }

    /**
     * Slot 0 is the story list, slot 1 the count and slot 2 the page info, the same map that
     * appendToBuilder uses.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLStory.class));
        this.count = FlatBuffer.getInt(byteBuffer, i, 1);
        this.pageInfo = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLPageInfo.class);
    }

    /**
     * Slot 0 holds the offsets of the story list, slot 1 the count and slot 2 the page info; the
     * list and the page info are written before the table is opened.
     */
    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        int[] nodesOffsets = flatBufferBuilder.createModelOffsets(this.nodes);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReferences(0, nodesOffsets);
        // The count is written with 0 as its default value.
        flatBufferBuilder.addInt(1, this.count, 0);
        flatBufferBuilder.addReference(2, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads list, int and page info in the order writeToParcel writes them. Page info uses
     * readValue, paired with writeValue, which records a type tag so a null page info survives the
     * trip.
     */
    protected GeneratedGraphQLSubstoriesConnection(Parcel parcel) {
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
        this.count = parcel.readInt();
        this.pageInfo = (GraphQLPageInfo) parcel.readValue(GraphQLPageInfo.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
        parcel.writeInt(this.count);
        parcel.writeValue(this.pageInfo);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stories are visited only when visitModel returns true and the list is not null;
     * afterVisitModel is called in every case.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && getNodes() != null) {
            Iterator it = getNodes().iterator();
            while (it.hasNext()) {
                GraphQLVisitableModel graphQLVisitableModel = (GraphQLVisitableModel) it.next();
                graphQLVisitableModel.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
