/*
 * Holds one edge of a post search result page: a sort key, a cursor, a story node, a result
 * decoration and a tracking token. Instances are filled by JSON, a Builder, a Parcel or a flat
 * buffer, and a ResultsModel keeps them in its edges list. The Parcel constructor and
 * writeToParcel share one field order, and flatten and initFromFlatBuffer share one slot
 * numbering.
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
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel
        implements Flattenable, FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges, Cloneable {
    /**
     * Android reads this static field by name, and ResultsModel relies on it when it reads its
     * edges list from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel$1();
    public int state = 0;
    @JsonProperty("sort_key")
    @Nullable
    String sortKey;
    @JsonProperty("cursor")
    @Nullable
    String cursor;
    /**
     * The story is a general GraphQLStory model, unlike the video edge, whose node is a dedicated
     * NodeModel.
     */
    @JsonProperty("node")
    @Nullable
    GraphQLStory node;
    @JsonProperty("result_decoration")
    @Nullable
    GraphQLGraphSearchResultDecoration resultDecoration;
    @JsonProperty("tracking_token")
    @Nullable
    String trackingToken;

    /**
     * The byte argument is never read; the call forwards to the private Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Goes through the builder constructor with a fresh Builder. No field receives a default
     * there, so each field holds whatever the new builder holds.
     */
    public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel$Builder());
    }

    @Override
    @Nullable
    public final String getSortKey() {
        return sortKey;
    }

    @Override
    @Nullable
    public final String getCursor() {
        return cursor;
    }

    /**
     * Returns the stored story, or null when the edge carried none.
     */
    @Override
    @Nullable
    public final GraphQLStory getNode() {
        return node;
    }

    @Override
    @Nullable
    public final GraphQLGraphSearchResultDecoration getResultDecoration() {
        return resultDecoration;
    }

    @Override
    @Nullable
    public final String getTrackingToken() {
        return trackingToken;
    }

    /**
     * Order is sort key, cursor, node, decoration, tracking token, the same as writeToParcel. Both sides must
     * change together.
     */
    private FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel(Parcel parcel) {
        sortKey = parcel.readString();
        cursor = parcel.readString();
        node = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
        resultDecoration = (GraphQLGraphSearchResultDecoration) parcel.readParcelable(GraphQLGraphSearchResultDecoration.class
                .getClassLoader());
        trackingToken = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sortKey);
        parcel.writeString(cursor);
        // The story and decoration are written with the caller's flags, so they serialize
        // themselves under the same conditions as this edge.
        parcel.writeParcelable(node, flags);
        parcel.writeParcelable(resultDecoration, flags);
        parcel.writeString(trackingToken);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone shares the story, the decoration and the strings with this
            // edge.
            return super.clone();
        } catch (Throwable throwable) {
            // Because the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here. Any other throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies all five builder references as they are. No field gets a default here, so nulls in
     * the builder stay null.
     */
    private FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel$Builder builder) {
        sortKey = builder.sortKey;
        cursor = builder.cursor;
        node = builder.node;
        resultDecoration = builder.resultDecoration;
        trackingToken = builder.trackingToken;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, the same object for every edge.
        return FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type number; the video edge model returns the same number.
        return 383;
    }

    /**
     * Only the node and the decoration are visited, and only when visit(this) returns true. The
     * three strings are skipped.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (node != null) {
                node.accept(visitor);
            }
            if (resultDecoration != null) {
                resultDecoration.accept(visitor);
            }
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // The three strings and two nested models are written before startObject, so no nested
        // data is created while the edge's slots are open.
        int sortKeyOffset = builder.createString(sortKey);
        int cursorOffset = builder.createString(cursor);
        int nodeOffset = builder.createFlattenable(node);
        int resultDecorationOffset = builder.createFlattenable(resultDecoration);
        int trackingTokenOffset = builder.createString(trackingToken);
        // Five slots: 0 sort key, 1 cursor, 2 node, 3 decoration, 4 tracking token. These must
        // match initFromFlatBuffer.
        builder.startObject(5);
        builder.addReference(0, sortKeyOffset);
        builder.addReference(1, cursorOffset);
        builder.addReference(2, nodeOffset);
        builder.addReference(3, resultDecorationOffset);
        builder.addReference(4, trackingTokenOffset);
        // ResultsModel gathers these offsets when it flattens its edges list with
        // createFlattenableList.
        return builder.endObject();
    }

    /**
     * Reads the object at position i with the five slot indices that flatten wrote, replacing all
     * five fields.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        sortKey = buffer.getString(i, 0);
        cursor = buffer.getString(i, 1);
        node = buffer.getFlattenable(i, 2, GraphQLStory.class);
        resultDecoration = buffer.getFlattenable(i, 3, GraphQLGraphSearchResultDecoration.class);
        trackingToken = buffer.getString(i, 4);
    }

    /**
     * Rethrows any throwable undeclared by casting it to the inferred type parameter. It never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
