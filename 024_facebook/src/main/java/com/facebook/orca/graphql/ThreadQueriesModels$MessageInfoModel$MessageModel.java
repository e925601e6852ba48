/*
 * Holds the text of a message as one nullable string. It moves that string in and out through JSON
 * by the generated deserializer and serializer, through a builder, through an Android Parcel and
 * through a one-slot flat buffer table. Parcel read and write must stay in the same order, as must
 * the flatten and unflatten slot indices.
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

@AutoGenJsonSerializer
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer.class)
@AutoGenJsonDeserializer
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelSerializer.class)
public final class ThreadQueriesModels$MessageInfoModel$MessageModel implements Flattenable,
        ThreadQueriesInterfaces$MessageInfo$Message, Cloneable {
    /**
     * Android needs a public static field named exactly CREATOR to rebuild this Parcelable from a
     * Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageModel$1();
    public int state = 0;
    @JsonProperty("text")
    @Nullable
    String text;

    // Used by CREATOR
    ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel, byte b) {
        // The byte argument is ignored; it only separates this constructor's signature from the
        // private Parcel constructor.
        this(parcel);
    }

    public ThreadQueriesModels$MessageInfoModel$MessageModel() {
        // Starts from a fresh builder, so text takes whatever that builder holds, possibly null.
        this(new ThreadQueriesModels$MessageInfoModel$MessageModel$Builder());
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    private ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel) {
        // Reads the single string that writeToParcel writes. Any new field must be added to both
        // methods at the same position.
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy, and rethrow$ passes any throwable on unchecked so
            // clone need not declare it.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ThreadQueriesModels$MessageInfoModel$MessageModel(ThreadQueriesModels$MessageInfoModel$MessageModel$Builder builder) {
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1069;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only this model reaches the visitor, and the visitModel result is ignored because there
        // are no nested models to descend into.
        visitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject because a table cannot be open while other data
        // is written. Slot 0 must match the index unflatten reads.
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unflatten(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.text = mutableFlatBuffer.getString(position, 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without being declared, and the
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
