/*
 * Holds one edge of a result page, pointing at a single nullable story model, and converts it
 * between JSON (through the annotated generated serializer and deserializer), Android Parcels and
 * flat buffers. The Parcel path writes and reads that one nested story. The flat-buffer path
 * stores it as a child table in slot 0. accept passes a visitor into the story when the visitor
 * asks for it.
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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$SearchLiveConversationCompactEdgeFragment$Edges, Cloneable {
    /**
     * Android resolves this public static CREATOR field by name when rebuilding edges from a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel$1();
    /**
     * Both constructors set this to 0; it is not used further in this class.
     */
    public int version;
    @JsonProperty("node")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel node;

    /**
     * Forwards to the private Parcel constructor and ignores the byte.
     */
    FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel$Builder());
    }

    /**
     * Reads the one story that writeToParcel wrote, using the story class's loader to find its
     * CREATOR.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel(Parcel parcel) {
        this.version = 0;
        this.node = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero declares that no file descriptors are included.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The caller's flags are passed to the story so it is written under the same conditions.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone points at the same story model as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel$Builder builder) {
        this.version = 0;
        // Takes the builder's story as is, including null.
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The generated deserializer's static map, named jsonFields there and shared by every
        // edge.
        return FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelDeserializer.jsonFields;
    }

    public final int getGraphQLType() {
        return 373;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false from visitModel, or a null node, stops the visit before the story and everything
        // beneath it.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The story is packed first so its offset exists before the one-slot table opens.
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodeOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot 0 is read back as a story model, matching pack.
        this.node = mutableFlatBuffer.getFlattenable(i, 0, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
