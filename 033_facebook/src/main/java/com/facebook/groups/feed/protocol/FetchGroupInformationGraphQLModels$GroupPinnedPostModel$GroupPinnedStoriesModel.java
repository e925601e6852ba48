/*
 * Holds a count and an immutable list of Story-typed node models under the
 * GroupPinnedStoriesConnection object type. Data enters through the Builder or a Parcel and leaves
 * through writeToParcel or the named JSON classes. accept walks the list so a visitor reaches
 * every node. When built from a Builder, a missing list becomes an empty one rather than null.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel
        implements FetchGroupInformationGraphQLInterfaces$GroupPinnedPost$GroupPinnedStories, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$1();
    public int cachedHashCode = 0;
    /**
     * Stored apart from nodes. Nothing here ties it to nodes.size(), so the two can differ.
     */
    @JsonProperty("count")
    final int count;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel> nodes;

    /**
     * Goes through the Builder constructor, so a Builder that starts without a list still yields
     * an empty nodes list.
     */
    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$Builder());
    }

    /**
     * Reads count first, then the list that writeList wrote. The NodesModel class loader lets
     * readArrayList rebuild each element, and ImmutableListHelper turns the resulting ArrayList
     * into the stored ImmutableList.
     */
    FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel(Parcel source) {
        this.count = source.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$NodesModel.class
                .getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is count, then nodes. It must match the Parcel constructor, which reads the int before
     * the list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
    }

    /**
     * Shallow copy: the clone shares the same ImmutableList and node objects as the original.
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
     * A null list from the Builder becomes ImmutableList.of(). For example, a Builder with count 3
     * and no nodes gives count 3 and an empty list.
     */
    private FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel(FetchGroupInformationGraphQLModels$GroupPinnedPostModel$GroupPinnedStoriesModel$Builder builder) {
        this.count = builder.count;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupPinnedPostModel_GroupPinnedStoriesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupPinnedStoriesConnection;
    }

    /**
     * When visitModel returns true, each node is visited in list order. With two nodes the calls
     * run as visitModel(this), then the first and second node's accept, then
     * afterVisitModel(this). Each element is cast to GraphQLVisitableModel, so every list entry
     * must implement it or a ClassCastException is thrown. afterVisitModel runs even when the loop
     * is skipped.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.nodes != null) {
            for (Iterator it = this.nodes.iterator(); it.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) it.next();
                model.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
