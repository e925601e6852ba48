/*
 * Holds the two string keys of a thread, other_user_id and thread_fbid, either of which may be
 * null. Values enter through a Builder, JSON, a Parcel or a flat buffer, and they leave through
 * the matching writer. Both the Parcel pair and the flat-buffer pair keep the order otherUserId
 * first, threadFbid second. The model has no child models, so a visitor sees only this object.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel implements Flattenable, ThreadQueriesInterfaces$ThreadInfo$ThreadKey, Cloneable {

    /**
     * Android uses this creator to rebuild the key from a Parcel through the private constructor
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel>() {
        @Override
        public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel[] newArray(int size) {
            return new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel[size];
        }
    };
    public int mutableFlags = 0;
    /**
     * Both ids are kept as the strings received; nothing here checks their format or requires
     * either one to be set.
     */
    @JsonProperty("other_user_id")
    @Nullable
    String otherUserId;
    @JsonProperty("thread_fbid")
    @Nullable
    String threadFbid;

    /**
     * Builds from an empty Builder, so both ids take the Builder's defaults.
     */
    public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder());
    }

    @Nullable
    public final String getOtherUserId() {
        return otherUserId;
    }

    @Nullable
    public final String getThreadFbid() {
        return threadFbid;
    }

    private ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(Parcel parcel) {
        // The order must match writeToParcel, otherUserId then threadFbid. Both values are
        // strings, so a swap would not fail and would silently exchange the ids.
        otherUserId = parcel.readString();
        threadFbid = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(otherUserId);
        parcel.writeString(threadFbid);
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy shares the two id strings, which cannot be modified.
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new AssertionError("Cloning not supported.");
        }
    }

    private ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel$Builder builder) {
        otherUserId = builder.otherUserId;
        threadFbid = builder.threadFbid;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_ThreadInfoModel_ThreadKeyModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
    }

    public final int getGraphQLType() {
        // Fixed type code for this model, distinct from the sibling models' codes.
        return 569;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The visitor's result is ignored because this model has no child models to descend into.
        visitor.visitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder builder) {
        // Both strings are written before the table starts. Slot 0 holds otherUserId and slot 1
        // holds threadFbid, matching loadFromFlatBuffer.
        int otherUserIdOffset = builder.createString(otherUserId);
        int threadFbidOffset = builder.createString(threadFbid);
        builder.startObject(2);
        builder.addReference(0, otherUserIdOffset);
        builder.addReference(1, threadFbidOffset);
        return builder.endObject();
    }

    public final void loadFromFlatBuffer(MutableFlatBuffer buffer, int offset) {
        // Overwrites both fields from slots 0 and 1 of the table at the given offset.
        otherUserId = buffer.getString(offset, 0);
        threadFbid = buffer.getString(offset, 1);
    }
}
