/*
 * Top-level result that pairs an image-count model with one page of photo results. It converts
 * both between Jackson JSON, an Android Parcel, a flat buffer table and a builder. It only
 * delegates: each child is written and read by its own Parcelable and flattenable code. The count
 * comes first and the photo page second, both in the Parcel and in flat buffer slots 0 and 1. Both
 * children are nullable, and a null child is skipped during visitor traversal.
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
@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel implements Flattenable, SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> CREATOR = new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$1();
    public int flags = 0;
    @JsonProperty("imageCount")
    @Nullable
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel imageCount;
    @JsonProperty("photoResult")
    @Nullable
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel photoResult;

    @Nullable
    public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel getImageCount() {
        return this.imageCount;
    }

    @Nullable
    public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel getPhotoResult() {
        return this.photoResult;
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte argument only selects this
     * overload.
     */
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(Parcel p, byte unused) {
        this(p);
    }

    /**
     * Reads in writeToParcel order, count then photo page. Each read uses its child's own class
     * loader, so the platform can find that child's CREATOR. The child's fields are read at this
     * point, nested inside this model's data.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(Parcel p) {
        this.imageCount = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel) p.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class.getClassLoader());
        this.photoResult = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel) p.readParcelable(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a missing child. The matching readParcelable
        // returns null for it.
        dest.writeParcelable(this.imageCount, flags);
        dest.writeParcelable(this.photoResult, flags);
    }

    @Override
    public final Object clone() {
        // Shallow copy. The clone shares both child models with the original.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword lets the compiler treat this branch as
            // complete.
            throw rethrow(thrown);
        }
    }

    /**
     * Both children are taken from the builder by reference, not copied.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$Builder builder) {
        this.imageCount = builder.imageCount;
        this.photoResult = builder.photoResult;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map held by the generated deserializer.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer.fieldMap;
    }

    public final int getGraphQLType() {
        return 568;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        // The visitor's answer for this model decides whether either child is visited. A false
        // return skips both the count and the photo page.
        if (modelVisitor.visit(this)) {
            if (this.imageCount != null) {
                this.imageCount.acceptVisitor(modelVisitor);
            }
            if (this.photoResult != null) {
                this.photoResult.acceptVisitor(modelVisitor);
            }
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both child tables are built before startObject(2), so this table stores only their
        // offsets. Each child goes to createFlattenable as it is, including null.
        int imageCountOffset = flatBufferBuilder.createFlattenable(this.imageCount);
        int photoResultOffset = flatBufferBuilder.createFlattenable(this.photoResult);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, imageCountOffset);
        flatBufferBuilder.addReference(1, photoResultOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // The class passed for each slot decides which model getFlattenable builds. Slot 0 must
        // stay the count and slot 1 the photo page, matching toFlatBuffer.
        this.imageCount = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel) flatBuffer.getFlattenable(__offset, 0, SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class);
        this.photoResult = (SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel) flatBuffer.getFlattenable(__offset, 1, SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
