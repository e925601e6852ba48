/*
 * Wraps a snippet's nullable sentence model and carries it through the same JSON, Parcel and flat
 * buffer forms as that child, delegating to it at each step. Parcel writes the child as a nested
 * Parcelable, pack flattens it into its own table before referencing it, and readFromBuffer
 * rebuilds it from slot 0. Visitors reach the child through accept, after this model has been
 * visited. A round trip depends on pack and readFromBuffer, and on writeToParcel and the Parcel
 * constructor, agreeing on the one field.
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
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel implements Flattenable, FetchGraphSearchResultDataGraphQLInterfaces$FBGraphSearchSnippetFragment, Cloneable {
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$1();
    public int state = 0;
    @JsonProperty("sentence")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel sentence;

    /**
     * The extra byte is ignored, and the call forwards to the private Parcel constructor.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$Builder builder) {
        this.sentence = builder.sentence;
    }

    /**
     * Reads the nested sentence with the SentenceModel class loader so Parcel can find that class
     * when rebuilding it. The read order matches the one writeParcelable call.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel(Parcel parcel) {
        this.sentence = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Passes the flags through so the nested sentence is written with the same flags.
        parcel.writeParcelable(this.sentence, i);
    }

    @Override
    public final Object clone() {
        // The copy is shallow, so the clone shares the same sentence object with this model.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 384;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value decides whether to descend. If visitModel returns false, or
        // there is no sentence, the child is not visited.
        if (graphQLModelVisitor.visitModel(this) && this.sentence != null) {
            this.sentence.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is flattened first because its table must be finished before this one is
        // started. Its offset is then stored in slot 0, which readFromBuffer reads back.
        int sentenceOffset = flatBufferBuilder.createFlattenable(this.sentence);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, sentenceOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Rebuilds the sentence from the reference in slot 0 of the table at i.
        this.sentence = mutableFlatBuffer.getFlattenable(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
