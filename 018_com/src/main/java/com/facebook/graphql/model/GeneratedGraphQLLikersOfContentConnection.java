/*
 * Holds a liker count, a list of actor nodes and page info, and carries them through JSON
 * (annotated fields and getters), a flat buffer (appendToBuilder and loadFromBuffer, slots 0 to 2)
 * and an Android Parcel (writeToParcel and the Parcel constructor, order count, nodes, pageInfo).
 * A third constructor copies values from GeneratedGraphQLLikersOfContentConnection$Builder and
 * replaces a null node list with an empty one. accept visits each node and then the page info. The
 * class is abstract, and CREATOR builds the concrete GraphQLLikersOfContentConnection.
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

public abstract class GeneratedGraphQLLikersOfContentConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Creator<GraphQLLikersOfContentConnection> CREATOR = new GeneratedGraphQLLikersOfContentConnectionCreator();
    /**
     * Starts at 0 in each of the three constructors, and nothing else in this class reads or
     * writes it.
     */
    public int cachedOffset;
    /**
     * A primitive int, so it is 0 when no value has been set, never null.
     */
    @JsonProperty("count")
    private int count;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLActor> nodes;
    @JsonProperty("page_info")
    @Nullable
    private GraphQLPageInfo pageInfo;

    @JsonGetter("count")
    public int getCount() {
        return this.count;
    }

    @Nullable
    @JsonGetter("nodes")
    public ImmutableList<GraphQLActor> getNodes() {
        return this.nodes;
    }

    @Nullable
    @JsonGetter("page_info")
    public GraphQLPageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLLikersOfContentConnectionDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.LikersOfContentConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Nodes and page info are visited only when visitModel returns true, while afterVisitModel
        // runs in both cases.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNodes() != null) {
                // Each node is cast to GraphQLVisitableModel, so GraphQLActor must implement that
                // interface.
                Iterator it = getNodes().iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPageInfo() != null) {
                getPageInfo().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public GeneratedGraphQLLikersOfContentConnection() {
        this.cachedOffset = 0;
        this.count = 0;
        // An empty list rather than null, so a fresh instance reports zero nodes; pageInfo alone
        // starts as null.
        this.nodes = ImmutableList.of();
        this.pageInfo = null;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the node list and page info with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void loadFromBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 is read with 0 as the last argument, the same 0 that appendToBuilder passes to
        // addInt. For example, a count of 5 written to slot 0 comes back as 5.
        this.count = FlatBuffer.getInt(byteBuffer, i, 0, 0);
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 1, GraphQLActor.class));
        this.pageInfo = FlatBuffer.getModel(byteBuffer, i, 2, GraphQLPageInfo.class);
    }

    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        // Nodes and page info are written before startObject, so the table only stores their
        // offsets.
        int[] nodeOffsets = flatBufferBuilder.createModelOffsets(this.nodes);
        int pageInfoOffset = flatBufferBuilder.createFlattenable(this.pageInfo);
        // Three slots: 0 for count, 1 for nodes and 2 for page info, matching loadFromBuffer.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addInt(0, this.count, 0);
        flatBufferBuilder.addReferences(1, nodeOffsets);
        flatBufferBuilder.addReference(2, pageInfoOffset);
        return flatBufferBuilder.endObject();
    }

    protected GeneratedGraphQLLikersOfContentConnection(Parcel parcel) {
        this.cachedOffset = 0;
        // Must read in writeToParcel's order (int, list, parcelable), because the Parcel holds no
        // field names.
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
        // The flags are passed on to the nested page info.
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the builder's build method; count and pageInfo are copied as is, so pageInfo may
     * stay null.
     */
    protected GeneratedGraphQLLikersOfContentConnection(GeneratedGraphQLLikersOfContentConnection$Builder builder) {
        this.cachedOffset = 0;
        this.count = builder.count;
        // A null list from the builder becomes an empty list, so a builder that never called
        // setNodes gives zero nodes instead of null.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
