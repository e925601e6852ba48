/*
 * Holds the top-level answer of the compact live-conversation story query: a nullable id and a
 * nullable results page. It moves that data three ways: to and from JSON through the generated
 * serializer and deserializer named in the annotations, through Android Parcels, and through flat
 * buffers. writeToParcel and the Parcel constructor use one shared order, id then results. pack
 * and unpack use one shared slot layout, 0 for id and 1 for results. accept hands a visitor this
 * model first and reaches the results page only when the visitor asks for it.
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
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_FetchLiveConversationCompactStoryGraphQLModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_FetchLiveConversationCompactStoryGraphQLModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$FetchLiveConversationCompactStoryGraphQL, Cloneable {
    /**
     * Android finds this factory by the exact public static field name CREATOR when it rebuilds
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel$1();
    /**
     * Set to 0 by both constructors; nothing else in this class reads or changes it.
     */
    public int version;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("results")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel results;

    /**
     * Package-visible entry point that forwards to the private Parcel constructor; the byte
     * argument is ignored.
     */
    FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel$Builder());
    }

    /**
     * Must read in exactly the order writeToParcel writes, id string then results model. A Parcel
     * is a flat sequence with no field names, so swapping either side would hand the id's bytes to
     * the results read.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel(Parcel parcel) {
        this.version = 0;
        this.id = parcel.readString();
        // Passing the nested model's class loader lets readParcelable locate that class's CREATOR.
        this.results = (FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.results, i);
    }

    @Override
    public final Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone returns a shallow copy, and the
            // copy shares the same results model as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel(FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel$Builder builder) {
        this.version = 0;
        this.id = builder.id;
        this.results = builder.results;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The id also serves as the primary key and may be null.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static map owned by the generated deserializer.
        return FetchLiveConversationCompactStoryGraphQLModels_FetchLiveConversationCompactStoryGraphQLModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 360;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false from visitModel prunes the whole results subtree; a null results is skipped as
        // well.
        if (graphQLModelVisitor.visitModel(this) && this.results != null) {
            this.results.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both child values are created before startObject because their offsets must already
        // exist when the table's slots are filled.
        int idOffset = flatBufferBuilder.createString(this.id);
        int resultsOffset = flatBufferBuilder.createFlattenable(this.results);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, resultsOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Slot numbers mirror pack: slot 0 is read as the id and slot 1 as the results model.
        this.id = mutableFlatBuffer.getString(i, 0);
        this.results = mutableFlatBuffer.getFlattenable(i, 1, FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
