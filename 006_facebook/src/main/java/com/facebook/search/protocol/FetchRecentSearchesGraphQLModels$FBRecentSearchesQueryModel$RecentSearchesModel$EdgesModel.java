/*
 * Edge model wrapping one optional node, exposed by getNode. It nests that node in every encoding:
 * as a Parcelable in the parcel, as a reference in slot 0 of a one-slot flat buffer object, and
 * under the JSON key node. accept passes the visitor this edge and then, if the visitor accepts it
 * and the node is present, the node, which in turn visits its own children. The no-argument
 * constructor builds from an empty builder, so node starts null.
 */
package com.facebook.search.protocol;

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
@JsonDeserialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel implements Flattenable, FetchRecentSearchesGraphQLInterfaces$FBRecentSearchesQuery$RecentSearches$Edges, Cloneable {
    public static final Parcelable.Creator<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel> CREATOR = new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("node")
    @Nullable
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel node;

    /**
     * Package-level path for the parcel creator into the private Parcel constructor; the byte
     * value is not used.
     */
    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel(Parcel parcel, byte b) {
        this(parcel);
    }

    FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel() {
        this(new FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder());
    }

    @Nullable
    public final FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel getNode() {
        // May return null, because the node is nullable in every encoding.
        return this.node;
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel(Parcel parcel) {
        // Uses the node class's loader so readParcelable can resolve the node's creator; a node
        // written as null reads back as null.
        this.node = (FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel) parcel.readParcelable(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor: one Parcelable and nothing else.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: both edges share the same node instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed constant for the edge class; 863 here differs from the 862 returned by the
        // edges-list model.
        return 863;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, the node and everything beneath it are skipped.
        if (visitor.visitModel(this) && node != null) {
            node.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The node is flattened first so its offset exists before this object is opened. Slot 0
        // must match initFromFlatBuffer.
        int nodeOffset = builder.createFlattenable(node);
        builder.startObject(1);
        builder.addReference(0, nodeOffset);
        return builder.endObject();
    }

    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
        // Replaces the node in place, reading slot 0 as a node model, as flatten wrote it.
        this.node = buffer.getFlattenable(position, 0, FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
