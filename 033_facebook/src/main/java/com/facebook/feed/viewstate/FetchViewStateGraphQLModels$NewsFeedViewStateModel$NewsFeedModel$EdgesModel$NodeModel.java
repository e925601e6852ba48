/*
 * Immutable model for one feed edge's node, holding its GraphQL type, cache id and seen state. It
 * is filled from JSON by the named deserializer, from a Builder, or from a Parcel. It is written
 * back by writeToParcel in the same field order that the Parcel constructor reads. It is a leaf of
 * the model tree, so accept visits only itself.
 */
package com.facebook.feed.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel implements FetchViewStateGraphQLInterfaces$NewsFeedViewState$NewsFeed$Edges$Node, Cloneable {
    /**
     * Used to recreate instances from a Parcel through the private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel> CREATOR = new ParcelCreator();
    /**
     * Public and mutable. Every constructor here sets it to 0, and no method in this class reads
     * it.
     */
    public int cachedHashCode;
    @JsonProperty("cache_id")
    @Nullable
    final String cacheId;
    /**
     * Read as the __type__ object from JSON. There is no getter for it here, and getObjectType
     * does not consult it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("seen_state")
    @Nullable
    final GraphQLStorySeenState seenState;

    static class ParcelCreator implements Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel> {
        ParcelCreator() {
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel createFromParcel(Parcel source) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel(source);
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel[] newArray(int size) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel[size];
        }
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder, so the fields take whatever
     * defaults the Builder holds.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel() {
        this(new FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel$Builder());
    }

    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    public GraphQLStorySeenState getSeenState() {
        return this.seenState;
    }

    /**
     * Reads the fields in the order type, cache id, seen state. This order must stay in step with
     * writeToParcel, or values land in the wrong fields.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.cacheId = parcel.readString();
        // The seen state is stored with Java serialization rather than as a Parcelable.
        this.seenState = (GraphQLStorySeenState) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, cache id, then seen state, matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.cacheId);
        parcel.writeSerializable(this.seenState);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same field references.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel$Builder builder) {
        this.cachedHashCode = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.cacheId = builder.cacheId;
        this.seenState = builder.seenState;
    }

    /**
     * Returns the deserializer's static field map, which is the same map for every instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModel_NodeModelDeserializer.fieldMap;
    }

    /**
     * Always reports FeedUnit, whatever type was read into the __type__ field.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FeedUnit;
    }

    /**
     * There are no child models, so afterVisitModel follows visitModel directly whatever
     * visitModel returns.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
