/*
 * Holds one edge of a video search result page: a sort key, a cursor, a NodeModel and a tracking
 * token. ResultsModel keeps these edges in its edges list. Instances are filled by JSON, a
 * Builder, a Parcel or a flat buffer. The Parcel constructor and writeToParcel share one field
 * order, and flatten and initFromFlatBuffer share one slot numbering. The node is the only field
 * exposed under an interface type and passed to a visitor.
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
@JsonDeserialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel
        implements Flattenable, FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges, Cloneable {
    /**
     * Android reads this static field by name, and ResultsModel depends on it when it reads its
     * edges list from a Parcel.
     */
    public static final Parcelable.Creator<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel> CREATOR = new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$1();
    public int state = 0;
    @JsonProperty("sort_key")
    @Nullable
    String sortKey;
    @JsonProperty("cursor")
    @Nullable
    String cursor;
    /**
     * Unlike the post edge, which holds a GraphQLStory directly, this edge holds a NodeModel, and
     * the story is reached through its getStory.
     */
    @JsonProperty("node")
    @Nullable
    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel node;
    @JsonProperty("tracking_token")
    @Nullable
    String trackingToken;

    /**
     * Returns the stored node under its interface type, or null when the edge carried none.
     */
    @Override
    @Nullable
    public final FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges$Node getNode() {
        return getNodeModel();
    }

    /**
     * The byte argument is never read; the call forwards to the private Parcel constructor.
     */
    FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Built from an empty builder, so all fields start null.
     */
    public FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel() {
        this(new FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$Builder());
    }

    @Nullable
    public final String getSortKey() {
        return sortKey;
    }

    @Override
    @Nullable
    public final String getCursor() {
        return cursor;
    }

    @Override
    @Nullable
    public final String getTrackingToken() {
        return trackingToken;
    }

    @Nullable
    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel getNodeModel() {
        return node;
    }

    /**
     * Order is sort key, cursor, node, tracking token, the same as writeToParcel. Both sides must change together.
     */
    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel(Parcel parcel) {
        sortKey = parcel.readString();
        cursor = parcel.readString();
        node = (FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel) parcel.readParcelable(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class
                .getClassLoader());
        trackingToken = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sortKey);
        parcel.writeString(cursor);
        // The node is written with the caller's flags, so it serializes under the same conditions
        // as this edge.
        parcel.writeParcelable(node, flags);
        parcel.writeString(trackingToken);
    }

    @Override
    public final Object clone() {
        try {
            // This is a shallow copy: the clone and this edge share one NodeModel and the same
            // strings.
            return super.clone();
        } catch (Throwable throwable) {
            // Because the class is Cloneable, CloneNotSupportedException does not arise here. Any
            // other throwable is rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies the four builder references directly. None gets a default, so null builder values
     * stay null.
     */
    private FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$Builder builder) {
        sortKey = builder.sortKey;
        cursor = builder.cursor;
        node = builder.node;
        trackingToken = builder.trackingToken;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, the same object for every edge.
        return FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // Fixed type number; the post edge model returns the same number.
        return 383;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel runs first. The node is visited only when that call returns true and the node
        // is non-null. The three strings are not visited.
        if (visitor.visitModel(this) && node != null) {
            node.accept(visitor);
        }
    }

    public final int flatten(FlatBufferBuilder builder) {
        // All four offsets, including the nested node's, are created before startObject, so
        // nothing nested is written while this edge's slots are open.
        int sortKeyOffset = builder.createString(sortKey);
        int cursorOffset = builder.createString(cursor);
        int nodeOffset = builder.createFlattenable(node);
        int trackingTokenOffset = builder.createString(trackingToken);
        // Four slots: 0 sort key, 1 cursor, 2 node, 3 tracking token. These must match
        // initFromFlatBuffer.
        builder.startObject(4);
        builder.addReference(0, sortKeyOffset);
        builder.addReference(1, cursorOffset);
        builder.addReference(2, nodeOffset);
        builder.addReference(3, trackingTokenOffset);
        // The video ResultsModel collects these offsets when it flattens its edges with
        // createFlattenableList.
        return builder.endObject();
    }

    /**
     * Reads the object at position i using the same four slots that flatten wrote, and overwrites
     * every field.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer buffer, int i) {
        sortKey = buffer.getString(i, 0);
        cursor = buffer.getString(i, 1);
        node = buffer.getFlattenable(i,
                2, FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel$NodeModel.class);
        trackingToken = buffer.getString(i, 3);
    }

    /**
     * Rethrows the throwable undeclared by way of an unchecked generic cast. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
