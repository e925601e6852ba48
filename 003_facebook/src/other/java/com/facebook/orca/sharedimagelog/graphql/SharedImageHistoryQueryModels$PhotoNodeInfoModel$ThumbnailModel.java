/*
 * Carries one nullable uri string for a photo's thumbnail and moves it through JSON, Android
 * Parcels and a model visitor. Instances come from the annotated deserializer or from a builder,
 * and the Parcel constructor reads back the single string that writeToParcel writes. Its layout
 * and type number match AdjustedSizeModel, but the two are separate classes and are not
 * interchangeable in a parcel.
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

@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel implements SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Thumbnail, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor; newArray only allocates an empty
     * typed array of the given size.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel> CREATOR = new Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel>() {
        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel createFromParcel(Parcel source) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(source);
        }

        public final SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel[] newArray(int size) {
            return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel[size];
        }
    };
    /**
     * Set to 0 by each constructor; clone copies whatever value it holds.
     */
    public int mutationFlags;
    @JsonProperty("uri")
    @Nullable
    final String uri;

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so uri takes that builder's
     * default.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder());
    }

    /**
     * This one read must match the one write in writeToParcel; a null uri comes back as null.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(Parcel source) {
        this.mutationFlags = 0;
        this.uri = source.readString();
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        // Object.clone makes a shallow copy, which the Cloneable marker allows; any throwable is
        // passed through rethrow.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder builder) {
        this.mutationFlags = 0;
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Hands back the deserializer's shared map instead of building one for each instance.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type number, the same 446 that AdjustedSizeModel returns.
        return 446;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // No children, so the visitor's return value is not used.
        visitor.visitModel(this);
    }

    /**
     * Always throws; the cast to T lets a checked throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
