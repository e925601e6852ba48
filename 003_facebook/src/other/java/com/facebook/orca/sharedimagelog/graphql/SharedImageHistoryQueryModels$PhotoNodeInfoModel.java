/*
 * Describes one shared photo: its id, a full-size image string, a creation time, and four nested
 * models for the adjusted size, thumbnail, creator and message object. Jackson fills it through
 * the annotated deserializer, or the builder constructor copies all seven values from a builder.
 * Parcelling writes the seven values in a fixed order, id, image string, time, adjusted size,
 * thumbnail, creator, message object, and the Parcel constructor reads them back in that same
 * order. Visiting walks the nested models in that same order once the visitor accepts this node.
 * PhotoResultModel holds a list of these models.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo, Cloneable {
    /**
     * Unparcels through the private Parcel constructor, whose read order must match writeToParcel.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel[size];
        }
    };
    @JsonProperty("adjusted_size")
    @Nullable
    final SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel adjustedSize;
    /**
     * A primitive long, so it cannot be null; it is always parcelled as a single writeLong between
     * the two strings and the nested models.
     */
    @JsonProperty("creation_time")
    final long creationTime;
    @JsonProperty("creator")
    @Nullable
    final SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel creator;
    @JsonProperty("fullsizedImageString")
    @Nullable
    final String fullsizedImageString;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("message_object")
    @Nullable
    final SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel messageObject;
    /**
     * Set to 0 by both constructors; clone copies its current value.
     */
    public int mutationFlags;
    @JsonProperty("thumbnail")
    @Nullable
    final SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel thumbnail;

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

    /**
     * Runs the builder constructor with a fresh builder, so every field takes that builder's
     * defaults.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder());
    }

    /**
     * Each read mirrors one write in writeToParcel at the same position; inserting or reordering a
     * field on only one side would shift every later read, for example reading creationTime before
     * fullsizedImageString would misread the string's bytes as the long.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel(Parcel source) {
        this.mutationFlags = 0;
        this.id = source.readString();
        this.fullsizedImageString = source.readString();
        this.creationTime = source.readLong();
        // Each nested model is read with its own class's loader so the Parcel can find that
        // class's creator; a null written for a nested model reads back as null.
        this.adjustedSize = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel) source.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class.getClassLoader());
        this.thumbnail = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel) source.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class.getClassLoader());
        this.creator = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel) source.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class.getClassLoader());
        this.messageObject = (SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel) source.readParcelable(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.fullsizedImageString);
        dest.writeLong(this.creationTime);
        dest.writeParcelable(this.adjustedSize, flags);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.messageObject, flags);
    }

    @Override
    public final Object clone() {
        // Shallow copy: the clone shares the same four nested model objects with the original; any
        // throwable goes through rethrow unchanged.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies all seven values straight from the builder with no defaults or null replacement.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$Builder builder) {
        this.mutationFlags = 0;
        this.id = builder.id;
        this.fullsizedImageString = builder.fullsizedImageString;
        this.creationTime = builder.creationTime;
        this.adjustedSize = builder.adjustedSize;
        this.thumbnail = builder.thumbnail;
        this.creator = builder.creator;
        this.messageObject = builder.messageObject;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // Same value as getId, so a missing id gives a null key.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared map rather than a new one for each instance.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number for every instance.
        return 511;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The children are visited only when visitModel returns true, in the order adjusted size,
        // thumbnail, creator, message object; each null child is skipped, and the message object
        // descends further into its own message.
        if (visitor.visitModel(this)) {
            if (this.adjustedSize != null) {
                this.adjustedSize.accept(visitor);
            }
            if (this.thumbnail != null) {
                this.thumbnail.accept(visitor);
            }
            if (this.creator != null) {
                this.creator.accept(visitor);
            }
            if (this.messageObject != null) {
                this.messageObject.accept(visitor);
            }
        }
    }

    /**
     * Always throws; the unchecked cast lets any throwable leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
