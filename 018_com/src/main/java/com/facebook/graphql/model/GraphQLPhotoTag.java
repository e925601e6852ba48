/*
 * Holds one tag on a photo: whether the viewer may remove it, a location, the tagging actor and a
 * time value. An instance is filled from JSON through the paired deserializer's field map, from a
 * flat buffer through initFromByteBuffer, from a Parcel through CREATOR, or from a builder. It is
 * written back out by the paired serializer, by flatten and by writeToParcel. The flat-buffer
 * slots 0 to 3 and the Parcel field order are shared by each writer and its reader, so both sides
 * must change together, and accept walks the two object-valued fields for a model visitor.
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

@JsonDeserialize(using = GraphQLPhotoTagDeserializer.class)
@JsonSerialize(using = GraphQLPhotoTagSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLPhotoTag implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * Kept as a single byte in both the flat buffer and the Parcel, 1 for true and 0 for false.
     */
    @JsonProperty("can_viewer_remove_tag")
    private boolean canViewerRemoveTag;
    @JsonProperty("location")
    @Nullable
    private GraphQLVect2 location;
    @JsonProperty("tagger")
    @Nullable
    private GraphQLActor tagger;
    @JsonProperty("time")
    private long time;

    @JsonGetter("can_viewer_remove_tag")
    public boolean getCanViewerRemoveTag() {
        return this.canViewerRemoveTag;
    }

    @JsonGetter("location")
    @Nullable
    public GraphQLVect2 getLocation() {
        return this.location;
    }

    @JsonGetter("tagger")
    @Nullable
    public GraphQLActor getTagger() {
        return this.tagger;
    }

    @JsonGetter("time")
    public long getTime() {
        return this.time;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, which is unmodifiable, so callers can read
        // but not change the key-to-field mapping.
        return GraphQLPhotoTagDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PhotoTag;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // visitModel decides whether the children are walked, but afterVisitModel runs either way,
        // so each visitModel call is paired with exactly one afterVisitModel call.
        if (visitor.visitModel(this)) {
            if (getLocation() != null) {
                getLocation().accept(visitor);
            }
            if (getTagger() != null) {
                getTagger().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLPhotoTag() {
        this.canViewerRemoveTag = false;
        this.location = null;
        this.tagger = null;
        this.time = 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same location and tagger objects.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // The class implements Cloneable, so super.clone does not throw for it; the catch
            // exists because CloneNotSupportedException is checked.
            throw rethrow(throwable);
        }
    }

    public void initFromByteBuffer(ByteBuffer buffer, int i) {
        // Slot 0 is read with default 0, so an absent byte reads as false, and only a stored 1
        // reads as true.
        this.canViewerRemoveTag = FlatBuffer.getByte(buffer, i, 0, (byte) 0) == (byte) 1;
        this.location = FlatBuffer.getModel(buffer, i, 1, GraphQLVect2.class);
        this.tagger = FlatBuffer.getModel(buffer, i, 2, GraphQLActor.class);
        this.time = FlatBuffer.getLong(buffer, i, 3, 0L);
    }

    public int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Children are flattened before startObject because the table being built holds only
        // references to objects already written; a null child gives whatever offset
        // createFlattenable returns for null.
        int locationOffset = flatBufferBuilder.createFlattenable(this.location);
        int taggerOffset = flatBufferBuilder.createFlattenable(this.tagger);
        flatBufferBuilder.startObject(4);
        // The last argument is the slot's default and matches the default initFromByteBuffer
        // passes for slot 0; likewise time 0L matches getLong's default in slot 3.
        flatBufferBuilder.addByte(0, (byte) (this.canViewerRemoveTag ? 1 : 0), 0);
        flatBufferBuilder.addReference(1, locationOffset);
        flatBufferBuilder.addReference(2, taggerOffset);
        flatBufferBuilder.addLong(3, this.time, 0L);
        return flatBufferBuilder.endObject();
    }

    public static final Creator<GraphQLPhotoTag> CREATOR = new Creator<GraphQLPhotoTag>() {
        public final GraphQLPhotoTag createFromParcel(Parcel parcel) {
            return new GraphQLPhotoTag(parcel);
        }

        public final GraphQLPhotoTag[] newArray(int size) {
            return new GraphQLPhotoTag[size];
        }
    };
    public int cacheFlags;

    /**
     * Reads in the exact order writeToParcel writes: removal byte, location, tagger, time;
     * reordering either side shifts every later field.
     */
    private GraphQLPhotoTag(Parcel parcel) {
        this.cacheFlags = 0;
        this.canViewerRemoveTag = parcel.readByte() == (byte) 1;
        this.location = (GraphQLVect2) parcel.readParcelable(GraphQLVect2.class.getClassLoader());
        this.tagger = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.time = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (this.canViewerRemoveTag ? 1 : 0));
        parcel.writeParcelable(this.location, flags);
        parcel.writeParcelable(this.tagger, flags);
        parcel.writeLong(this.time);
    }

    /**
     * Copies the builder's values as they are, so a null location or tagger stays null here.
     */
    GraphQLPhotoTag(GraphQLPhotoTag$Builder builder) {
        this.cacheFlags = 0;
        this.canViewerRemoveTag = builder.canViewerRemoveTag;
        this.location = builder.location;
        this.tagger = builder.tagger;
        this.time = builder.time;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
