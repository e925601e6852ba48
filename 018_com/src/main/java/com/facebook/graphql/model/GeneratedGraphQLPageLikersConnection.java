/*
 * Holds a page-likers connection (a count, a list of user nodes and optional page info) and moves
 * it between four forms: JSON through Jackson annotations and the deserializer's field map, a
 * flatbuffer table, an Android Parcel, and a visitor walk. The flatbuffer methods put count, nodes
 * and page info in slots 0, 1 and 2. The Parcel methods read and write those fields in the same
 * order, so each read/write pair must change together. CREATOR builds the concrete
 * GraphQLPageLikersConnection subclass through its Parcel constructor.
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

public abstract class GeneratedGraphQLPageLikersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel, and it returns the
     * concrete subclass rather than this abstract type.
     */
    public static final Parcelable.Creator<GraphQLPageLikersConnection> CREATOR = new GeneratedGraphQLPageLikersConnectionCreator();
    /**
     * No serialization path here reads or writes this field, so a parcel or flatbuffer round trip
     * leaves it at 0, while clone keeps it.
     */
    public int cacheId = 0;
    @JsonProperty("count")
    private int count;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLUser> nodes;
    @JsonProperty("page_info")
    @Nullable
    private GraphQLPageInfo pageInfo;

    @JsonGetter("count")
    public int getCount() {
        return this.count;
    }

    @Nullable
    @JsonGetter("nodes")
    public ImmutableList<GraphQLUser> getNodes() {
        return this.nodes;
    }

    @Nullable
    @JsonGetter("page_info")
    public GraphQLPageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPageLikersConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PageLikersConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Nodes and page info are visited only when visitModel returns true, and null children are
        // skipped; afterVisitModel runs in both cases.
        if (visitor.visitModel(this)) {
            if (getNodes() != null) {
                Iterator iterator = getNodes().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPageInfo() != null) {
                getPageInfo().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Nodes start as an empty list rather than null, so a fresh instance can be iterated with no
     * null check.
     */
    public GeneratedGraphQLPageLikersConnection() {
        this.count = 0;
        this.nodes = ImmutableList.of();
        this.pageInfo = null;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same node list and
            // page-info object.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void loadFromBuffer(ByteBuffer _bb, int _pos) {
        // An absent slot 0 reads as 0, the same default passed to addInt, so a count of 0 reads
        // back as 0 whether or not it was stored.
        this.count = FlatBuffer.getInt(_bb, _pos, 0, 0);
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _pos, 1, GraphQLUser.class));
        this.pageInfo = FlatBuffer.getModel(_bb, _pos, 2, GraphQLPageInfo.class);
    }

    public int appendToBuilder(FlatBufferBuilder __builder) {
        // Nodes and page info are serialized before startObject because a flatbuffer table must be
        // finished before another is begun; their offsets then fill slots 1 and 2.
        int[] nodesOffsets = __builder.createModelOffsets(this.nodes);
        int pageInfoOffset = __builder.createFlattenable(this.pageInfo);
        __builder.startObject(3);
        __builder.addInt(0, this.count, 0);
        __builder.addReferences(1, nodesOffsets);
        __builder.addReference(2, pageInfoOffset);
        return __builder.endObject();
    }

    protected GeneratedGraphQLPageLikersConnection(Parcel source) {
        // Reads must follow writeToParcel exactly: count, then the node list, then page info.
        this.count = source.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLUser.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeList(this.nodes);
        dest.writeParcelable(this.pageInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
