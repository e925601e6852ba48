/*
 * Holds one nullable text string and carries it between JSON (through the annotated generated
 * serializer and deserializer), Android Parcels and flat buffers. With a single field,
 * writeToParcel and the Parcel constructor each move just that string, and pack and unpack use
 * slot 0 only. The class has no nested models, so a visitor stops here.
 */
package com.facebook.search.liveconversations.protocol;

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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Actors$BioText, Cloneable {
    /**
     * The public static CREATOR field is what Android looks up to turn Parcel bytes back into this
     * class.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel$1();
    /**
     * Initialised to 0 in both constructors and otherwise untouched here.
     */
    public int version;
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * Forwards to the private Parcel constructor; the byte parameter only gives this entry point a
     * distinct signature and is never read.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel$Builder());
    }

    /**
     * Reads the one string writeToParcel wrote; a null text round-trips as null through
     * writeString and readString.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel(Parcel parcel) {
        this.version = 0;
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies the text reference into a new instance; Cloneable on the class
            // lets this call succeed.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies the builder's text as is, null included.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel$Builder builder) {
        this.version = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // One shared static map from the generated deserializer, identical for every instance.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Constant; SourceModel and MessageModel in this document return the same value.
        return 1031;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models to visit, so the boolean from visitModel is not used.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject, since its offset must exist before the
        // one-slot table opens.
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 matches the slot pack wrote; if the buffer holds no string there, text comes back
        // as the library's empty result.
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
