/*
 * Holds a paginated people-you-may-know users connection, made of a list of edges and optional
 * page info. It can be filled from JSON through Jackson annotations, from a flatbuffer table with
 * edges in slot 0 and page info in slot 1, from a Parcel, or from the generated builder. It writes
 * back out to the flatbuffer and Parcel forms in the same field order it reads them. A visitor
 * walk descends through each edge and then into the page info.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection> CREATOR = new GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionCreator();
    public int cacheId = 0;
    @JsonProperty("edges")
    @Nullable
    private ImmutableList<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> edges;
    @JsonProperty("page_info")
    @Nullable
    private GraphQLPageInfo pageInfo;

    @Nullable
    @JsonGetter("edges")
    public ImmutableList<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> getEdges() {
        return this.edges;
    }

    @Nullable
    @JsonGetter("page_info")
    public GraphQLPageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PaginatedPeopleYouMayKnowFeedUnitUsersConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Edges and page info are visited only when visitModel returns true, and a null list or
        // page info is skipped; afterVisitModel is called either way.
        if (visitor.visitModel(this)) {
            if (getEdges() != null) {
                Iterator iterator = getEdges().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPageInfo() != null) {
                getPageInfo().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection() {
        // Edges default to an empty list rather than null, so a fresh instance can be iterated
        // with no null check.
        this.edges = ImmutableList.of();
        this.pageInfo = null;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same edge list and
            // page-info object.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void loadFromBuffer(ByteBuffer _bb, int _pos) {
        // Slot indexes 0 and 1 must match those in appendToBuilder, or edges and page info would
        // be read from the wrong fields.
        this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _pos, 0, GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge.class));
        this.pageInfo = FlatBuffer.getModel(_bb, _pos, 1, GraphQLPageInfo.class);
    }

    public int appendToBuilder(FlatBufferBuilder __builder) {
        // Edges and page info are serialized before startObject because a flatbuffer table must be
        // finished before another is begun.
        int[] edgesOffsets = __builder.createModelOffsets(this.edges);
        int pageInfoOffset = __builder.createFlattenable(this.pageInfo);
        __builder.startObject(2);
        __builder.addReferences(0, edgesOffsets);
        __builder.addReference(1, pageInfoOffset);
        return __builder.endObject();
    }

    protected GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(Parcel source) {
        // Reads follow writeToParcel's order: the edge list first, then page info.
        this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge.class.getClassLoader()));
        this.pageInfo = (GraphQLPageInfo) source.readParcelable(GraphQLPageInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.edges);
        dest.writeParcelable(this.pageInfo, flags);
    }

    protected GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder builder) {
        // A builder with no edges yields an empty list, which keeps edges non-null, while page
        // info is copied even when it is null. For example, setEdges(null) followed by build gives
        // a model whose edges field is an empty list.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
