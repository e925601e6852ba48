/*
 * Holds the nullable text of one search snippet sentence and moves it between three forms: Jackson
 * JSON through the deserializer and serializer named in the annotations, Android Parcels through
 * writeToParcel and the private Parcel constructor, and flat buffers through pack and
 * readFromBuffer. Each pair must agree on the single field and its position (slot 0 in the flat
 * buffer) for a round trip to restore text.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModel_SentenceModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModel_SentenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel implements Flattenable, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchSnippetFragment$Sentence, Cloneable {
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel$1();
    public int state = 0;
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * The extra byte is ignored. This package-private overload forwards to the private Parcel
     * constructor, so other code in the package can rebuild a model from a Parcel.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from a fresh builder, so text takes whatever value that builder's text field begins
     * with.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel$Builder builder) {
        this.text = builder.text;
    }

    /**
     * Reads text as the first and only Parcel entry, matching the single writeString in
     * writeToParcel.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow field copy. Any throwable is rethrown unchecked through
        // sneakyThrow, so callers need no try block.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModel_SentenceModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1069;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    /**
     * The string must be created before startObject, since flat buffer strings cannot be written
     * while a table is open. Its offset then goes into slot 0 of a one-slot table, the slot
     * readFromBuffer reads.
     */
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads slot 0 of the table at position i as a string, the inverse of pack.
     */
    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
