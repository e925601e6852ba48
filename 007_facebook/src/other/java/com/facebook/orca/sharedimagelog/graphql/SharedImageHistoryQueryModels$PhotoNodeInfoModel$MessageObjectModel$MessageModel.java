/*
 * Leaf model holding one nullable text string. It carries the string between Jackson JSON, an
 * Android Parcel, a one-slot flat buffer table and a builder. Each format stores only the text, so
 * each writer and reader pair has a single value to agree on. Visitor traversal reports this model
 * and has no children to descend into.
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
@JsonDeserialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel implements Flattenable, SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject$Message, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel> CREATOR = new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$1();
    public int flags = 0;
    @JsonProperty("text")
    @Nullable
    String text;

    @Nullable
    public final String getText() {
        return this.text;
    }

    public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel() {
        this(new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder());
    }

    /**
     * Package-private so the creator class can build the model while the one-argument Parcel
     * constructor stays private. The byte argument is ignored.
     */
    SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(Parcel p, byte unused) {
        this(p);
    }

    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(Parcel p) {
        // Reads the single string written by writeToParcel. A null text comes back as null.
        this.text = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    @Override
    public final Object clone() {
        // Shallow copy. The only field is an immutable string, so sharing it is harmless.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword lets the compiler accept that this branch
            // needs no return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by the public no-argument constructor with a fresh builder, so a default-built model
     * takes the builder's text.
     */
    private SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel$Builder builder) {
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map held by the generated deserializer.
        return SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer.fieldMap;
    }

    public final int getGraphQLType() {
        return 1069;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visit(this);
    }

    /**
     * The text string is built before startObject(1), so the table only stores its offset in slot
     * 0.
     */
    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // Reads back slot 0, the slot toFlatBuffer fills.
        this.text = flatBuffer.getString(__offset, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
