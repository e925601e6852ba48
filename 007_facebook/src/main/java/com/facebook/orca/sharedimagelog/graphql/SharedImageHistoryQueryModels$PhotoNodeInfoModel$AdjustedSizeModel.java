/*
 * Holds one nullable uri for an adjusted-size image and moves it between four forms: Jackson JSON
 * through the generated serializer and deserializer named in the annotations, an Android Parcel, a
 * one-slot flat buffer table, and a builder. Each form carries only the uri. The Parcel writer and
 * reader must still change together, and so must the flat buffer writer and reader. For visitor
 * traversal the model is a leaf: it reports itself and has no children.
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
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo$AdjustedSize, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$1();
    public int flags = 0;
    @JsonProperty("uri")
    @Nullable
    String uri;

    @Nullable
    public final String getUri() {
        return this.uri;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$Builder());
    }

    /**
     * Package-private overload that lets the creator class build the model while the one-argument
     * Parcel constructor stays private. The byte argument only selects this overload.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(Parcel p, byte unused) {
        this(p);
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(Parcel p) {
        // Must read exactly what writeToParcel writes, which is one string. A null uri written by
        // writeString reads back as null.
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
        // Object.clone makes a shallow copy, so the copy shares the uri string with the original.
        // Strings are immutable, so sharing it is harmless.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. Putting throw in front of the call lets the compiler accept
            // that this branch ends without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by the no-argument constructor with a fresh builder, so a default-built model starts
     * with whatever the builder's uri holds.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map held by the generated deserializer.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer.FIELD_MAP;
    }

    public final int getGraphQLType() {
        return 492;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visitModel(this);
    }

    /**
     * The string is built before startObject, so the one-slot table only refers to data already in
     * the buffer. Slot 0 written here is the slot readFromFlatBuffer reads.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // Overwrites uri with slot 0 of the table at the given offset, the same slot toFlatBuffer
        // fills.
        this.uri = flatBuffer.getString(__offset, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
