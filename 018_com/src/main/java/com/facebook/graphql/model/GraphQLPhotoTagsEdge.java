/*
 * Holds one edge of a photo-tag connection: a cursor string, the tagged profile as node, and the
 * tag itself. It is filled from JSON through its deserializer's map, from a flat buffer, from a
 * Parcel or from a builder, and written by its serializer, flatten and writeToParcel. The slots 0
 * to 2 and the Parcel order must agree between each writer and its reader. accept descends into
 * node and tag, so a visit reaches through the tag to its location and tagger.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPhotoTagsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLPhotoTagsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPhotoTagsEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * A plain string, so accept skips it; it is written with addString in the flat buffer and
     * writeString in the Parcel.
     */
    @JsonProperty("cursor")
    @Nullable
    private String cursor;
    @JsonProperty("node")
    @Nullable
    private GraphQLProfile node;
    @JsonProperty("tag")
    @Nullable
    private GraphQLPhotoTag tag;

    @JsonGetter("cursor")
    @Nullable
    public String getCursor() {
        return this.cursor;
    }

    @JsonGetter("node")
    @Nullable
    public GraphQLProfile getNode() {
        return this.node;
    }

    @JsonGetter("tag")
    @Nullable
    public GraphQLPhotoTag getTag() {
        return this.tag;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPhotoTagsEdgeDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhotoTagsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Visits node and then tag only when visitModel allows it; afterVisitModel still runs when
        // the children are skipped.
        if (visitor.visitModel(this)) {
            if (getNode() != null) {
                getNode().accept(visitor);
            }
            if (getTag() != null) {
                getTag().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * All three fields start null, unlike the connection, whose lists start empty.
     */
    public GraphQLPhotoTagsEdge() {
        this.cursor = null;
        this.node = null;
        this.tag = null;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so it shares the same node and tag objects with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void initFromByteBuffer(ByteBuffer buffer, int i) {
        // Slot 0 holds the cursor string, slot 1 the node and slot 2 the tag, the same slots
        // flatten writes.
        this.cursor = FlatBuffer.getString(buffer, i, 0);
        this.node = FlatBuffer.getModel(buffer, i, 1, GraphQLProfile.class);
        this.tag = FlatBuffer.getModel(buffer, i, 2, GraphQLPhotoTag.class);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // node and tag are flattened before startObject so their offsets exist when the table
        // references them; the cursor goes in later through addString.
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        int tagOffset = flatBufferBuilder.createFlattenable(this.tag);
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addString(0, this.cursor);
        flatBufferBuilder.addReference(1, nodeOffset);
        flatBufferBuilder.addReference(2, tagOffset);
        return flatBufferBuilder.endObject();
    }

    public static final Creator<GraphQLPhotoTagsEdge> CREATOR = new Creator<GraphQLPhotoTagsEdge>() {
        public final GraphQLPhotoTagsEdge createFromParcel(Parcel parcel) {
            return new GraphQLPhotoTagsEdge(parcel);
        }

        public final GraphQLPhotoTagsEdge[] newArray(int size) {
            return new GraphQLPhotoTagsEdge[size];
        }
    };
    public int cacheFlags;

    private GraphQLPhotoTagsEdge(Parcel parcel) {
        this.cacheFlags = 0;
        // Android's readString and writeString carry null, so a null cursor round-trips; the read
        // order cursor, node, tag must match writeToParcel.
        this.cursor = parcel.readString();
        this.node = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.tag = (GraphQLPhotoTag) parcel.readParcelable(GraphQLPhotoTag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.cursor);
        parcel.writeParcelable(this.node, flags);
        parcel.writeParcelable(this.tag, flags);
    }

    /**
     * Copies the builder's values as they are, so unset fields stay null.
     */
    GraphQLPhotoTagsEdge(GraphQLPhotoTagsEdge$Builder builder) {
        this.cacheFlags = 0;
        this.cursor = builder.cursor;
        this.node = builder.node;
        this.tag = builder.tag;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caught throwable leave unchanged without a throws clause.
        throw (T) thrown;
    }
}
