/*
 * Holds one nullable thumbnail uri. It moves the uri between Jackson JSON, an Android Parcel, a
 * one-slot flat buffer table and a builder. Each format stores just that string, so each format's
 * writer and reader need only agree on its single position. For visitor traversal the model is a
 * leaf. Its layout matches AdjustedSizeModel's, and getGraphQLType returns the same number, 492.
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
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo$Thumbnail, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$1();
    public int flags = 0;
    @JsonProperty("uri")
    @Nullable
    String uri;

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte value only distinguishes this
     * overload from the private Parcel constructor.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(Parcel p, byte unused) {
        this(p);
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(Parcel p) {
        // Reads the one string that writeToParcel writes. A null uri round-trips as null.
        this.uri = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        // Shallow copy that shares the immutable uri string with the original.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword is there so the compiler sees the branch
            // end.
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel$Builder builder) {
        // The public no-argument constructor reaches this with a new builder, so its uri starts at
        // the builder's null.
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map owned by the generated deserializer.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer.fieldMap;
    }

    public final int getGraphQLType() {
        return 492;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visit(this);
    }

    /**
     * The uri string is created before startObject(1), so the table stores only its offset, in
     * slot 0.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // Reads slot 0 back into uri, the slot toFlatBuffer writes.
        this.uri = flatBuffer.getString(__offset, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
