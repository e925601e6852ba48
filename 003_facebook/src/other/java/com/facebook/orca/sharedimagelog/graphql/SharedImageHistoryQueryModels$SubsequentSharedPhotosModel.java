/*
 * Top-level result of a shared photos query, pairing an image count model with a photo result
 * model that holds the page of photo nodes. Instances come from the annotated deserializer or a
 * builder, and the two nested models are parcelled as Parcelables in the order count, then result,
 * with the Parcel constructor reading them in that same order. Visiting reports this model and, if
 * the visitor accepts it, walks the count and then the result, which in turn walks its page info
 * and each photo node.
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

@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * typed array of the given size.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>() {
        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(source);
        }

        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel[size];
        }
    };
    /**
     * Nullable nested model; when present it contributes only its count.
     */
    @JsonProperty("imageCount")
    @Nullable
    final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel imageCount;
    /**
     * Set to 0 by both constructors; clone copies its current value.
     */
    public int mutationFlags;
    /**
     * Nullable nested model; when present its getNodes never returns null, though this field
     * itself may be null.
     */
    @JsonProperty("photoResult")
    @Nullable
    final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel photoResult;

    @Nullable
    public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel getImageCount() {
        return this.imageCount;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel getPhotoResult() {
        return this.photoResult;
    }

    /**
     * Runs the builder constructor with a fresh builder, so both nested models take that builder's
     * defaults.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder());
    }

    /**
     * The count model is read before the photo result to match writeToParcel; each read passes its
     * own class's loader, and a null written for either model reads back as null.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(Parcel source) {
        this.mutationFlags = 0;
        this.imageCount = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel) source.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class.getClassLoader());
        this.photoResult = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel) source.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageCount, flags);
        dest.writeParcelable(this.photoResult, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same count and result objects with the original;
            // any throwable goes through rethrow unchanged.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies both nested models from the builder as they are, including nulls.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder builder) {
        this.mutationFlags = 0;
        this.imageCount = builder.imageCount;
        this.photoResult = builder.photoResult;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared field map rather than building one for each instance.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number for every instance.
        return 514;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true, count before result, and each
        // null child is skipped; a false return here prunes the whole tree below, including every
        // photo node.
        if (visitor.visitModel(this)) {
            if (this.imageCount != null) {
                this.imageCount.accept(visitor);
            }
            if (this.photoResult != null) {
                this.photoResult.accept(visitor);
            }
        }
    }

    /**
     * Always throws; the cast to T lets a checked throwable escape undeclared, and the return type
     * lets callers write throw rethrow(thrown).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
