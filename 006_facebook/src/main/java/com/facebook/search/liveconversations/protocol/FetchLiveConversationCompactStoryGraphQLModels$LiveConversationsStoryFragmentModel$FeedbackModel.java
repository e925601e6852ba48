/*
 * Holds a story's feedback data, a single nullable legacyApiPostId string, and converts it between
 * JSON (through the annotated generated serializer and deserializer), Android Parcels and flat
 * buffers. The Parcel path writes and reads only that string. The flat-buffer path keeps it in
 * slot 0. The model has no children for a visitor.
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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Feedback, Cloneable {
    /**
     * Android looks up this public static CREATOR field to rebuild feedback models from a Parcel.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$1();
    /**
     * Set to 0 in both constructors; nothing else here reads or changes it.
     */
    public int version;
    @JsonProperty("legacy_api_post_id")
    @Nullable
    String legacyApiPostId;

    /**
     * Forwards to the private Parcel constructor and ignores the byte.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$Builder());
    }

    /**
     * Reads the single string writeToParcel wrote; a null id round-trips as null.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(Parcel parcel) {
        this.version = 0;
        this.legacyApiPostId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means the Parcel carries no file descriptors for this model.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.legacyApiPostId);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone produces a shallow copy that shares the immutable id String.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The builder's value is copied directly, including null.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$Builder builder) {
        this.version = 0;
        this.legacyApiPostId = builder.legacyApiPostId;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // One static map from the generated deserializer serves every instance.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 284;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Leaf model: the visitor's boolean result is not needed.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string offset must exist before startObject(1) opens the table.
        int legacyApiPostIdOffset = flatBufferBuilder.createString(this.legacyApiPostId);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, legacyApiPostIdOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 matches pack; adding a field would mean slot 1 in both methods and a count of 2.
        this.legacyApiPostId = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
