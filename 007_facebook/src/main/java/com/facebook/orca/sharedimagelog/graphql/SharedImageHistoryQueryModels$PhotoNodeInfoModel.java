/*
 * Describes one photo entry. It holds an id, a full-size image string, a creation time, and four
 * nested models: an adjusted-size image, a thumbnail, a creator and a message object. It converts
 * all of them between Jackson JSON, an Android Parcel, a flat buffer table and a builder, and
 * hands each nested model to that model's own Parcelable and flattenable code. The Parcel order
 * and the flat buffer slots 0 to 6 are two separate layouts. Each is fixed by its own writer and
 * reader pair. Visitor traversal reaches the nested models only through this model.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo, Cloneable {
    /**
     * Android looks this up by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$1();
    public int flags = 0;
    @JsonProperty("adjusted_size")
    @Nullable
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel adjustedSize;
    @JsonProperty("creation_time")
    long creationTime;
    @JsonProperty("creator")
    @Nullable
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel creator;
    @JsonProperty("fullsizedImageString")
    @Nullable
    String fullsizedImageString;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("message_object")
    @Nullable
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel messageObject;
    @JsonProperty("thumbnail")
    @Nullable
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel thumbnail;

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getFullsizedImageString() {
        return this.fullsizedImageString;
    }

    public final long getCreationTime() {
        return this.creationTime;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel getAdjustedSize() {
        return this.adjustedSize;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel getThumbnail() {
        return this.thumbnail;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel getCreator() {
        return this.creator;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel getMessageObject() {
        return this.messageObject;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte value only distinguishes it from
     * the private Parcel constructor.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel(Parcel p, byte unused) {
        this(p);
    }

    /**
     * A Parcel has no field tags, so reads follow writeToParcel exactly: two strings, the long,
     * then adjusted size, thumbnail, creator and message object. Inserting a field ahead of
     * creationTime would shift every later read. The long would then be taken from the wrong
     * bytes.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel(Parcel p) {
        this.id = p.readString();
        this.fullsizedImageString = p.readString();
        this.creationTime = p.readLong();
        // Each nested model is read with its own class's loader so the platform can find that
        // class's CREATOR. Its own fields are read right here, nested inside this model's data.
        this.adjustedSize = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel) p.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class.getClassLoader());
        this.thumbnail = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel) p.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class.getClassLoader());
        this.creator = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel) p.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getClassLoader());
        this.messageObject = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel) p.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString and writeParcelable both accept null. They write a marker that the matching
        // read turns back into null.
        dest.writeString(this.id);
        dest.writeString(this.fullsizedImageString);
        // writeLong always writes eight bytes, so creationTime sits at a fixed position relative
        // to the strings before it.
        dest.writeLong(this.creationTime);
        dest.writeParcelable(this.adjustedSize, flags);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.messageObject, flags);
    }

    @Override
    public final Object clone() {
        // Shallow copy. The clone shares all four nested model instances with the original.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword lets the compiler treat this branch as
            // finished.
            throw rethrow(thrown);
        }
    }

    /**
     * Nested models are taken from the builder by reference, so the builder and the new model
     * share them.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder builder) {
        this.id = builder.id;
        this.fullsizedImageString = builder.fullsizedImage;
        this.creationTime = builder.mCreationTime;
        this.adjustedSize = builder.adjustedSize;
        this.thumbnail = builder.thumbnail;
        this.creator = builder.creator;
        this.messageObject = builder.messageObject;
    }

    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the generated deserializer.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 565;
    }

    /**
     * Children are visited only when visitModel(this) returns true, in the order adjustedSize,
     * thumbnail, creator, messageObject. Null children are skipped.
     */
    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            if (this.adjustedSize != null) {
                this.adjustedSize.accept(modelVisitor);
            }
            if (this.thumbnail != null) {
                this.thumbnail.accept(modelVisitor);
            }
            if (this.creator != null) {
                this.creator.accept(modelVisitor);
            }
            if (this.messageObject != null) {
                this.messageObject.accept(modelVisitor);
            }
        }
    }

    /**
     * Both strings and all four nested tables are built before startObject(7), because the table
     * only stores offsets to data already in the buffer. The order of these creation calls does
     * not affect slot numbers. The slots are set only by the add calls below.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int idOffset = flatBufferBuilder.createString(this.id);
        int fullsizedImageStringOffset = flatBufferBuilder.createString(this.fullsizedImageString);
        int adjustedSizeOffset = flatBufferBuilder.createFlattenable(this.adjustedSize);
        int thumbnailOffset = flatBufferBuilder.createFlattenable(this.thumbnail);
        int creatorOffset = flatBufferBuilder.createFlattenable(this.creator);
        int messageObjectOffset = flatBufferBuilder.createFlattenable(this.messageObject);
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, fullsizedImageStringOffset);
        // 0L is the slot default. readFromFlatBuffer uses the same default, so a time of 0 reads
        // back as 0 even if the slot is left out.
        flatBufferBuilder.addLong(2, this.creationTime, 0L);
        flatBufferBuilder.addReference(3, adjustedSizeOffset);
        flatBufferBuilder.addReference(4, thumbnailOffset);
        flatBufferBuilder.addReference(5, creatorOffset);
        flatBufferBuilder.addReference(6, messageObjectOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Slot numbers mirror toFlatBuffer: 0 id, 1 image string, 2 time, 3 adjusted size, 4
     * thumbnail, 5 creator, 6 message object. Renumbering one side alone would load, for example,
     * the thumbnail into the adjusted-size field.
     */
    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        this.id = flatBuffer.getString(__offset, 0);
        this.fullsizedImageString = flatBuffer.getString(__offset, 1);
        this.creationTime = flatBuffer.getLong(__offset, 2, 0L);
        // The class argument decides which model getFlattenable builds for each slot. It must
        // match the type stored in that slot.
        this.adjustedSize = flatBuffer.getFlattenable(__offset, 3, SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class);
        this.thumbnail = flatBuffer.getFlattenable(__offset, 4, SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class);
        this.creator = flatBuffer.getFlattenable(__offset, 5, SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class);
        this.messageObject = flatBuffer.getFlattenable(__offset, 6, SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
