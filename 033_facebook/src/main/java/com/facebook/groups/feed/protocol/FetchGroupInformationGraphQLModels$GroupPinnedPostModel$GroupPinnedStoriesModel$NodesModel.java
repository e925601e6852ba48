/*
 * Holds a Story-typed node with two optional strings, id and cacheId. The node can be parcelled,
 * mapped to JSON through the named generated classes, cloned and visited. It has no nested models,
 * so its visitor support only marks entry and exit for this node. The Parcel constructor and
 * writeToParcel must agree on the order of the two strings.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel
        implements FetchGroupInformationGraphQLInterfaces$GroupPinnedPost$GroupPinnedStories$Nodes, Cloneable {
    /**
     * Android looks up this public static final field by name when unparcelling a node.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel$1();
    public int cachedHashCode = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("cache_id")
    @Nullable
    final String cacheId;

    /**
     * Takes both strings from a freshly made Builder, so they hold that Builder's initial values.
     */
    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel$Builder());
    }

    /**
     * Reads id and then cacheId, matching writeToParcel. Swapping the order in only one of the two
     * methods would silently exchange the two values, since both are strings and no cast would
     * fail.
     */
    FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel(Parcel source) {
        this.id = source.readString();
        this.cacheId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written as a null marker and read back as null, so either field may be
     * missing after a round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.cacheId);
    }

    /**
     * Shallow copy: the clone shares the same two string objects, which is harmless because
     * Strings cannot be changed.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies both Builder strings as they are, including nulls.
     */
    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel$Builder builder) {
        this.id = builder.id;
        this.cacheId = builder.cacheId;
    }

    /**
     * Returns only id and never falls back to cacheId, so callers must handle null.
     */
    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModel_NodesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Story;
    }

    /**
     * The node has no children, so the visitModel result is ignored and afterVisitModel always
     * follows it.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
