/*
 * Immutable model for one feed edge, holding its cursor, deduplication key and nested node model.
 * It is built from JSON by the named deserializer, from a Builder, or from a Parcel. writeToParcel
 * and the Parcel constructor share the order deduplication key, cursor, node. Visitor traversal
 * descends into the node when the visitor accepts this edge.
 */
package com.facebook.feed.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModelDeserializer.class)
@JsonSerialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel implements FetchViewStateGraphQLInterfaces$NewsFeedViewState$NewsFeed$Edges, Cloneable {
    /**
     * Used to rebuild edges from a Parcel, including when the enclosing connection reads back its
     * list of edges.
     */
    public static final Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> CREATOR = new ParcelCreator();
    /**
     * Public and mutable. Each constructor resets it to 0, and nothing in this class reads it.
     */
    public int cachedHashCode;
    /**
     * Pagination cursor for this edge. It is stored and parcelled, but this class has no getter
     * for it.
     */
    @JsonProperty("cursor")
    @Nullable
    final String cursor;
    @JsonProperty("deduplication_key")
    @Nullable
    final String deduplicationKey;
    /**
     * The nested node may be null, and accept handles that by skipping the node.
     */
    @JsonProperty("node")
    @Nullable
    final FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel node;

    static class ParcelCreator implements Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> {
        ParcelCreator() {
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel createFromParcel(Parcel source) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel(source);
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel[] newArray(int size) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel[size];
        }
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder, so the field values come from its
     * defaults.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel() {
        this(new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$Builder());
    }

    @Nullable
    public String getDeduplicationKey() {
        return this.deduplicationKey;
    }

    @Nullable
    public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel getNode() {
        return this.node;
    }

    /**
     * Reads in the order deduplication key, cursor, node. This differs from the field declaration
     * order but must match writeToParcel exactly.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.deduplicationKey = parcel.readString();
        this.cursor = parcel.readString();
        // The node class's loader is passed so its CREATOR can be found when unparcelling.
        this.node = (FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel) parcel.readParcelable(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deduplicationKey);
        parcel.writeString(this.cursor);
        // The node is written as a nested Parcelable, so a null node round-trips as null.
        parcel.writeParcelable(this.node, i);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same node instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$Builder builder) {
        this.cachedHashCode = 0;
        this.deduplicationKey = builder.deduplicationKey;
        this.cursor = builder.cursor;
        this.node = builder.node;
    }

    /**
     * Returns the deserializer's static field map, which all instances share.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.NewsFeedEdge;
    }

    /**
     * Visits the node only when visitModel returns true and the node is non-null. afterVisitModel
     * runs in every case, after any child visit.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.node != null) {
            this.node.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
