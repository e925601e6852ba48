/*
 * Holds the timeline_context_items connection that the query returns, as an immutable list of
 * context list item models. An instance can be read from JSON by the named deserializer, rebuilt
 * from a Parcel or made through a builder. Visitors walk it through accept, which descends into
 * the nodes in list order. The builder path never stores null, yet accept and getNodes still guard
 * against a null list.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineContextItemsGraphQLModels_TimelineContextItemsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineContextItemsGraphQLModels_TimelineContextItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel implements FetchTimelineContextItemsGraphQLInterfaces$TimelineContextItems, Cloneable {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel> CREATOR = new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel$1();
    /**
     * Starts at 0 in both constructors, and nothing in this class reads it.
     */
    public int mutableFlags;
    /**
     * Bound to the JSON key nodes and declared nullable, so callers should go through getNodes
     * rather than read it directly.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> nodes;

    /**
     * The no-argument constructor hands over an empty builder, which gives an empty list.
     */
    private FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel() {
        this(new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel$Builder());
    }

    /**
     * For example, when nodes is null the caller gets an empty ImmutableList and never null.
     */
    @Nonnull
    public final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * Reads the list back from the position where writeToParcel wrote it. It uses the item model's
     * class loader so that the elements can be unmarshalled.
     */
    FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel(Parcel parcel) {
        this.mutableFlags = 0;
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same nodes list; rethrow passes
     * any throwable on without wrapping it.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns a missing builder list into an empty one, so objects built this way never hold null
     * nodes.
     */
    private FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel$Builder builder) {
        this.mutableFlags = 0;
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineContextItemsGraphQLModels_TimelineContextItemsModelDeserializer.jsonFieldMap;
    }

    /**
     * Matches the type condition of the TimelineContextItems fragment.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimelineContextListItemsConnection;
    }

    /**
     * visitModel decides whether the nodes are visited at all; afterVisitModel runs in either
     * case, so each visit of this model is closed.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            Iterator it = this.nodes.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it; the cast to T is unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
