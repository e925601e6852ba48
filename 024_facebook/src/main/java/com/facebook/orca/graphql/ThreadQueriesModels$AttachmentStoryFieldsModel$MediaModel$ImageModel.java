/*
 * Holds the nullable uri of a story attachment's media image. The same single string is serialized
 * to JSON by the annotated serializer and deserializer, written to and read from an Android
 * Parcel, and packed into or unpacked from a one-slot flat buffer table. A parent media model
 * nests this one and reaches it through the Parcel and flat buffer methods shown here.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Media$Image, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel createFromParcel(Parcel parcel) {
            // Calls the package-visible constructor; the byte argument carries no value and only
            // forwards to the private Parcel constructor.
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel[i];
        }
    };
    /**
     * Initialised to 0 in each constructor; clone carries over its current value.
     */
    public int cachedOffset;
    @Nullable
    @JsonProperty("uri")
    String uri;

    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel() {
        // The uri comes from a freshly created Builder, so it holds that Builder's starting value.
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(Parcel parcel) {
        this.cachedOffset = 0;
        // One readString for the one writeString in writeToParcel. Any added field must be read
        // here in the same position it is written.
        this.uri = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // A null uri is written as a null string, and the Parcel constructor reads it back as
        // null.
        parcel.writeString(this.uri);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // The shallow copy shares the uri String with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel$Builder builder) {
        this.cachedOffset = 0;
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The map is a static field of the deserializer, so every instance returns the same map
        // object.
        return ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 492;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Creating the string before startObject means the table can store its offset in slot 0.
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        // The result is the offset of this table, which the parent media model stores in its own
        // slot 0.
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 is read from the table at offset i, mirroring the single slot pack writes.
        this.uri = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable reaches the caller
        // without a throws clause.
        throw (T) thrown;
    }
}
