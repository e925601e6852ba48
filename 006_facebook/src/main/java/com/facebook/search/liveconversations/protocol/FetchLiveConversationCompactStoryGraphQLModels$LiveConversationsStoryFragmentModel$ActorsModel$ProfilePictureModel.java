/*
 * Holds a picture's nullable name and uri strings and converts them between JSON (through the
 * generated serializer and deserializer named in the annotations), Android Parcels and flat
 * buffers. Both the Parcel path and the flat-buffer path keep name first and uri second:
 * writeToParcel and the Parcel constructor follow that order, and pack and unpack place name in
 * slot 0 and uri in slot 1. The model has no children, so accept ends with this model.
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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Actors$ProfilePicture, Cloneable {
    /**
     * Android recreates this class from a Parcel through this public static CREATOR field.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel$1();
    /**
     * Always starts at 0 in both constructors; no method here changes it.
     */
    public int version;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("uri")
    @Nullable
    String uri;

    /**
     * Forwards to the private Parcel constructor and ignores the byte argument.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel$Builder());
    }

    /**
     * Reads name then uri, the order writeToParcel uses. Both values are plain strings, so a
     * swapped order would not fail; it would silently exchange name and uri.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel(Parcel parcel) {
        this.version = 0;
        this.name = parcel.readString();
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This order is a contract with the Parcel constructor above.
        parcel.writeString(this.name);
        parcel.writeString(this.uri);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone refers to the same two String objects, which is harmless
            // because Strings cannot change.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes both strings from the builder unchanged; nulls stay null.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel$Builder builder) {
        this.version = 0;
        this.name = builder.name;
        this.uri = builder.uri;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static map, the same object for every instance.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 476;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Leaf model: the visitor sees it and nothing below it.
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both strings are created before startObject(2). For example, name "a" and uri "b"
        // produce two string offsets, which then fill slots 0 and 1 of the table.
        int nameOffset = flatBufferBuilder.createString(this.name);
        int uriOffset = flatBufferBuilder.createString(this.uri);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, nameOffset);
        flatBufferBuilder.addReference(1, uriOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slots in pack's order; a maintainer adding a field must give it slot 2 in both
        // places and raise startObject's count to 3.
        this.name = mutableFlatBuffer.getString(i, 0);
        this.uri = mutableFlatBuffer.getString(i, 1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
