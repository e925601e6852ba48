/*
 * Holds one search-result edge as two nullable nested models, the matched node and its result
 * decoration, and moves them between JSON (through the annotated deserializer and serializer), an
 * Android Parcel, a flat buffer and a visitor walk. Each transport keeps the same field order:
 * node first, then resultDecoration. That order holds in the Parcel and in flat-buffer slots 0 and
 * 1. Changing a field means editing writeToParcel, the Parcel constructor, flatten and
 * initFromMutableFlatBuffer together, or data written by one side is misread by the other.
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
 * One result: the node that matched and the snippets that decorate it.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcel machinery finds this static field by its exact name CREATOR to rebuild
     * instances and typed arrays.
     */
    public static final Parcelable.Creator<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel> CREATOR = new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$1();
    @JsonProperty("node")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel node;
    @JsonProperty("result_decoration")
    @Nullable
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel resultDecoration;

    /**
     * The byte argument is ignored. It only gives this package-visible constructor a different
     * signature from the private Parcel one, so code outside the class, such as a parcel creator,
     * can reach the Parcel reader.
     */
    FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Copies from a freshly made builder, so the fields start with whatever that builder holds.
     */
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel() {
        this(new FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$Builder());
    }

    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$Builder builder) {
        this.node = builder.node;
        this.resultDecoration = builder.resultDecoration;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel(Parcel parcel) {
        // readParcelable needs the nested class's loader to find that class's CREATOR. A null
        // written by writeToParcel comes back as null here.
        this.node = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getClassLoader());
        this.resultDecoration = (FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel) parcel.readParcelable(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel.class.getClassLoader());
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel getNode() {
        return this.node;
    }

    @Nullable
    public final FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel getResultDecoration() {
        return this.resultDecoration;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because neither field carries a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the node before the decoration. Swapping these lines without swapping the reads
        // makes the constructor cast each value to the wrong type.
        parcel.writeParcelable(this.node, i);
        parcel.writeParcelable(this.resultDecoration, i);
    }

    /**
     * Shallow copy: the clone shares its nested models and lists with the original.
     */
    @Override
    public final Object clone() {
        try {
            // Succeeds because the class implements Cloneable. The catch only exists to satisfy
            // the checked exception Object.clone declares.
            return super.clone();
        } catch (Throwable thrown) {
            // Written as throw so the compiler sees this branch end. rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the same static, unmodifiable map owned by the deserializer.
        return FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visit returns true for this model; null ones are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
            if (this.resultDecoration != null) {
                this.resultDecoration.accept(graphQLModelVisitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Strings, lists and nested models are written before startObject; slot i holds field i.
        int nodeOffset = flatBufferBuilder.createFlattenable(this.node);
        int resultDecorationOffset = flatBufferBuilder.createFlattenable(this.resultDecoration);
        // Two slots, one per field. Adding a field means raising this count and using the same new
        // slot index in initFromMutableFlatBuffer.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, nodeOffset);
        flatBufferBuilder.addReference(1, resultDecorationOffset);
        // The returned offset is what a parent's flatten stores as a reference to this table.
        return flatBufferBuilder.endObject();
    }

    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // i is this table's position in the buffer. Slots 0 and 1 must match the indexes flatten
        // used, or node and decoration are read from each other's slot.
        this.node = mutableFlatBuffer.getFlattenable(i, 0, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class);
        this.resultDecoration = mutableFlatBuffer.getFlattenable(i, 1, FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel.class);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at runtime, so the original throwable, checked
        // or not, is thrown unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
