/*
 * Carries a single int count for the shared photos result and moves it through JSON, Android
 * Parcels and a model visitor. Instances come from the annotated deserializer or a builder, and
 * the Parcel constructor reads back the one int that writeToParcel writes. Because count is a
 * primitive, there is no null case to handle. SubsequentSharedPhotosModel holds this model beside
 * the photo result.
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

@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel implements SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$ImageCount, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * typed array.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel>() {
        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(source);
        }

        public final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel[size];
        }
    };
    /**
     * A primitive int, so it is never null and is parcelled with writeInt.
     */
    @JsonProperty("count")
    final int count;
    /**
     * Set to 0 by both constructors; clone copies its current value.
     */
    public int mutationFlags;

    public final int getCount() {
        return this.count;
    }

    /**
     * Runs the builder constructor with a fresh builder, so count takes that builder's default.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder());
    }

    /**
     * The single readInt must match the single writeInt in writeToParcel.
     */
    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(Parcel source) {
        this.mutationFlags = 0;
        this.count = source.readInt();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy; any throwable is passed to rethrow unchanged.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder builder) {
        this.mutationFlags = 0;
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the deserializer's shared map instead of allocating one for each instance.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number, the same 512 that PhotoResultModel returns.
        return 512;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // A leaf model, so the result of visitModel is not used.
        visitor.visitModel(this);
    }

    /**
     * Always throws; the cast to T lets a checked throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
