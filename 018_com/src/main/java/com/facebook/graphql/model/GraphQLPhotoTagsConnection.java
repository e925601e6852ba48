/*
 * Holds a connection of photo tags: a count plus two lists, edges of tag edges and nodes of
 * profiles. It is filled from JSON through its deserializer's map, from a flat buffer, from a
 * Parcel or from a builder, and written by its serializer, flatten and writeToParcel. The slot
 * numbers 0 to 2 and the Parcel order must agree between each writer and its reader. The
 * no-argument and builder constructors store empty lists instead of null, and accept visits every
 * edge and then every node.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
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
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPhotoTagsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPhotoTagsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPhotoTagsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * Stored apart from the lists; nothing in this class keeps it equal to the size of edges or
     * nodes.
     */
    @JsonProperty("count")
    private int count;
    @JsonProperty("edges")
    @Nullable
    private ImmutableList<GraphQLPhotoTagsEdge> edges;
    @JsonProperty("nodes")
    @Nullable
    private ImmutableList<GraphQLProfile> nodes;

    @JsonGetter("count")
    public int getCount() {
        return this.count;
    }

    @JsonGetter("edges")
    @Nullable
    public ImmutableList<GraphQLPhotoTagsEdge> getEdges() {
        return this.edges;
    }

    @JsonGetter("nodes")
    @Nullable
    public ImmutableList<GraphQLProfile> getNodes() {
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPhotoTagsConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhotoTagsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getEdges() != null) {
            	// Each element is cast to GraphQLVisitableModel, so every list element must
            	// implement it, as GraphQLPhotoTagsEdge does.
            	Iterator iterator = getEdges().iterator();
            	while(iterator.hasNext()){
            		((GraphQLVisitableModel)iterator.next()).accept(visitor);
            	}
            }
            if (getNodes() != null) {
            	Iterator iterator = getNodes().iterator();
            	while(iterator.hasNext()){
            		((GraphQLVisitableModel)iterator.next()).accept(visitor);
            	}
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Lists start empty rather than null, so getEdges and getNodes on a new instance return empty
     * lists.
     */
    public GraphQLPhotoTagsConnection() {
        this.count = 0;
        this.edges = ImmutableList.of();
        this.nodes = ImmutableList.of();
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so it shares the same edge and node lists with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void initFromByteBuffer(ByteBuffer buffer, int i) {
        this.count = FlatBuffer.getInt(buffer, i, 0, 0);
        // getModelList reads the list in slot 1 as edge models, and toImmutableList turns that
        // result into the stored ImmutableList; slot 2 is read the same way as profiles.
        this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, i, 1, GraphQLPhotoTagsEdge.class));
        this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, i, 2, GraphQLProfile.class));
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Each list element is flattened to an offset before startObject, because the table can
        // only reference objects that are already written.
        int[] edgesOffsets = flatBufferBuilder.createModelOffsets(this.edges);
        int[] nodesOffsets = flatBufferBuilder.createModelOffsets(this.nodes);
        flatBufferBuilder.startObject(3);
        // 0 is both the written default and the default getInt uses when reading slot 0, so a
        // count of 0 round-trips.
        flatBufferBuilder.addInt(0, this.count, 0);
        flatBufferBuilder.addReferences(1, edgesOffsets);
        flatBufferBuilder.addReferences(2, nodesOffsets);
        return flatBufferBuilder.endObject();
    }

    public static final Creator<GraphQLPhotoTagsConnection> CREATOR = new Creator<GraphQLPhotoTagsConnection>() {
        public final GraphQLPhotoTagsConnection createFromParcel(Parcel parcel) {
            return new GraphQLPhotoTagsConnection(parcel);
        }

        public final GraphQLPhotoTagsConnection[] newArray(int size) {
            return new GraphQLPhotoTagsConnection[size];
        }
    };
    public int cacheFlags;

    private GraphQLPhotoTagsConnection(Parcel parcel) {
        this.cacheFlags = 0;
        this.count = parcel.readInt();
        // readArrayList needs the element class loader to rebuild the Parcelable elements; the
        // order count, edges, nodes must match writeToParcel.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhotoTagsEdge.class.getClassLoader()));
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        // writeList writes each element through Parcel's generic value writer, which records each
        // element's type so readArrayList can rebuild it.
        parcel.writeList(this.edges);
        parcel.writeList(this.nodes);
    }

    GraphQLPhotoTagsConnection(GraphQLPhotoTagsConnection$Builder builder) {
        this.cacheFlags = 0;
        this.count = builder.count;
        // A null list from the builder becomes an empty list; for example, a builder with only
        // count 3 set yields count 3 with empty edges and empty nodes.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // As in the other models, the unchecked cast lets the caught throwable leave unchanged
        // without a throws clause.
        throw (T) thrown;
    }
}
