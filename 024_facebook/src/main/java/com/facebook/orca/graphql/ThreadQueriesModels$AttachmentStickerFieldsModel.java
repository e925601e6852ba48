/*
 * Holds one nullable sticker id for a GraphQL attachment and moves it between three forms: JSON
 * through the serializer and deserializer named in the annotations, an Android Parcel through
 * CREATOR and writeToParcel, and a flat buffer table through pack and unpack. The Parcel and flat
 * buffer paths each carry only that one string, so each pair of write and read methods must change
 * together when a field is added.
 */
package com.facebook.orca.graphql;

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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStickerFieldsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStickerFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStickerFieldsModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStickerFields, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStickerFieldsModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStickerFieldsModel createFromParcel(Parcel parcel) {
            // The byte argument only picks the forwarding constructor below; its value is ignored.
            return new ThreadQueriesModels$AttachmentStickerFieldsModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStickerFieldsModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStickerFieldsModel[i];
        }
    };
    /**
     * Both constructors set this to 0, and Object.clone copies whatever value it holds when the
     * clone is made.
     */
    public int cachedOffset;
    @Nullable
    @JsonProperty("sticker_id")
    String stickerId;

    ThreadQueriesModels$AttachmentStickerFieldsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$AttachmentStickerFieldsModel() {
        // Copies its field from a brand-new Builder, so the sticker id is whatever that Builder
        // holds before anything is set on it.
        this(new ThreadQueriesModels$AttachmentStickerFieldsModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStickerFieldsModel(Parcel parcel) {
        this.cachedOffset = 0;
        // Reads exactly what writeToParcel writes, a single string, so a new field needs a
        // matching read at the same position.
        this.stickerId = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.stickerId);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // Object.clone makes a shallow field copy, and because the class implements Cloneable
            // it does not throw CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ThreadQueriesModels$AttachmentStickerFieldsModel(ThreadQueriesModels$AttachmentStickerFieldsModel$Builder builder) {
        this.cachedOffset = 0;
        this.stickerId = builder.stickerId;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_AttachmentStickerFieldsModelDeserializer.stickerFieldsByJsonName;
    }

    public final int getGraphQLType() {
        return 960;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string has to be in the buffer before startObject opens the table, because slot 0
        // stores its offset.
        int stickerIdOffset = flatBufferBuilder.createString(this.stickerId);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, stickerIdOffset);
        // Returns the offset of the finished one-slot table, which a parent table can store as a
        // reference.
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Here i is the table's offset inside the buffer, and slot 0 must match the slot that pack
        // writes.
        this.stickerId = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed; the
        // cast is erased at run time, and the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
