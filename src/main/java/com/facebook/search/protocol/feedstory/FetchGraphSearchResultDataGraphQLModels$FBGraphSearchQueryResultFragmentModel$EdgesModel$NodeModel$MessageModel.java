/*
 * Holds the optional text of a result node's message and converts it among an Android Parcel, a
 * FlatBuffer table and JSON. The text is set by the builder constructor, the Parcel constructor,
 * JSON or initFromMutableFlatBuffer, and written back by writeToParcel, flatten or JSON. The
 * single FlatBuffer slot written by flatten must stay in step with the getString index used to
 * read it.
 */
package com.facebook.search.protocol.feedstory;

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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The text of a result node's message.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_MessageModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds the public static CREATOR field by name when unparceling; the field delegates
     * to the $1 creator.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel$1();
    /**
     * Nullable and not final: a missing message stays null, and initFromMutableFlatBuffer replaces
     * the value after construction.
     */
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * The byte is ignored; this overload only forwards to the private Parcel constructor, which
     * the creator class cannot reach itself.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * An empty builder leaves text null.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel$Builder builder) {
        this.text = builder.text;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel(Parcel parcel) {
        // Parcel.readString returns null when writeString was given null, so an absent text comes
        // back as null rather than an empty string.
        this.text = parcel.readString();
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            // String is immutable, so a clone that shares text cannot change the original's value.
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this throw compiles; the
            // caught throwable itself is what propagates.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer class's static map, so every instance gets the same object.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModel_MessageModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so only this node is visited.
        graphQLModelVisitor.visitModel(this);
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int textOffset = flatBufferBuilder.createString(this.text);
        // The string offset was obtained just above; startObject(1) reserves the one slot that
        // will hold it.
        flatBufferBuilder.startObject(1);
        // Slot 0 stores a reference to the string, not its characters; initFromMutableFlatBuffer
        // reads it back from the same slot.
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Must read slot 0 to match the addReference index in flatten; i locates this model's
        // table in the buffer.
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T resolves to RuntimeException at the call site and the cast is erased, so any
        // throwable, checked or not, leaves here unchanged.
        throw (T) thrown;
    }
}
