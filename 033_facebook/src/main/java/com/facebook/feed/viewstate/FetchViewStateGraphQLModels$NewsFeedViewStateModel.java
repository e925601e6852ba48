/*
 * Root result model of the news feed view-state query, matching the viewer object and wrapping one
 * optional news feed connection. Like its nested models, it is built from JSON, a Builder or a
 * Parcel. A visitor passed to accept reaches the connection, then each edge, then each node.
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

@JsonDeserialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModelDeserializer.class)
@JsonSerialize(using = FetchViewStateGraphQLModels_NewsFeedViewStateModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchViewStateGraphQLModels$NewsFeedViewStateModel implements FetchViewStateGraphQLInterfaces$NewsFeedViewState, Cloneable {
    /**
     * Rebuilds the root model from a Parcel through the private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel> CREATOR = new ParcelCreator();
    /**
     * Public and mutable. Each constructor resets it to 0, and nothing in this class reads it.
     */
    public int cachedHashCode;
    @JsonProperty("news_feed")
    @Nullable
    final FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel newsFeed;

    static class ParcelCreator implements Parcelable.Creator<FetchViewStateGraphQLModels$NewsFeedViewStateModel> {
        ParcelCreator() {
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel createFromParcel(Parcel source) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel(source);
        }

        public FetchViewStateGraphQLModels$NewsFeedViewStateModel[] newArray(int size) {
            return new FetchViewStateGraphQLModels$NewsFeedViewStateModel[size];
        }
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder and takes that builder's news feed
     * value.
     */
    private FetchViewStateGraphQLModels$NewsFeedViewStateModel() {
        this(new FetchViewStateGraphQLModels$NewsFeedViewStateModel$Builder());
    }

    /**
     * Unlike getEdges on the connection, this can return null, so callers must check it before
     * reading edges.
     */
    @Nullable
    public FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel getNewsFeed() {
        return this.newsFeed;
    }

    private FetchViewStateGraphQLModels$NewsFeedViewStateModel(Parcel parcel) {
        this.cachedHashCode = 0;
        // The single field is read as a nested Parcelable, matching writeToParcel. A null
        // connection comes back as null.
        this.newsFeed = (FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel) parcel.readParcelable(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.newsFeed, i);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same connection object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchViewStateGraphQLModels$NewsFeedViewStateModel(FetchViewStateGraphQLModels$NewsFeedViewStateModel$Builder builder) {
        this.cachedHashCode = 0;
        this.newsFeed = builder.newsFeed;
    }

    /**
     * Returns the deserializer's static field map, which all instances share.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchViewStateGraphQLModels_NewsFeedViewStateModelDeserializer.fieldMap;
    }

    /**
     * Reports Viewer, the type of the query's root object.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Viewer;
    }

    /**
     * Descends into the connection only when visitModel returns true and the connection is
     * non-null. afterVisitModel always runs last.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.newsFeed != null) {
            this.newsFeed.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
