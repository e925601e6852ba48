/*
 * Holds the root node that the context items query returns: its __type__ and its
 * timeline_context_items connection, each mapped from the JSON key of that name. Instances come
 * from JSON through the named deserializer, from a Parcel or from a builder. accept passes a
 * visitor down into the nested connection model. Unlike the nested model, this class gives no
 * field a default, so getTimelineContextItems can return null.
 */
package com.facebook.timeline.protocol;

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

@JsonDeserialize(using = FetchTimelineContextItemsGraphQLModels_TimelineContextItemsQueryModelDeserializer.class)
@JsonSerialize(using = FetchTimelineContextItemsGraphQLModels_TimelineContextItemsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel implements FetchTimelineContextItemsGraphQLInterfaces$TimelineContextItemsQuery, Cloneable {
    /**
     * Static creator that Android looks up when it rebuilds this model from a Parcel.
     */
    public static final Parcelable.Creator<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> CREATOR = new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel$1();
    /**
     * Set to 0 by both constructors and not read anywhere in this class.
     */
    public int mutableFlags;
    /**
     * Filled from the __type__{name} selection in the query text.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("timeline_context_items")
    @Nullable
    final FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel timelineContextItems;

    private FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel() {
        this(new FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel$Builder());
    }

    @Nullable
    public final FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel getTimelineContextItems() {
        return this.timelineContextItems;
    }

    /**
     * Reads the fields back in the order writeToParcel writes them, first the type and then the
     * context items. Changing the order on one side alone would misread the Parcel.
     */
    FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel(Parcel parcel) {
        this.mutableFlags = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.timelineContextItems = (FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel) parcel.readParcelable(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.timelineContextItems, i);
    }

    /**
     * Shallow copy: the clone shares the same type object and the same context items object.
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
     * Copies both builder fields as they are, including nulls.
     */
    private FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel(FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel$Builder builder) {
        this.mutableFlags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.timelineContextItems = builder.timelineContextItems;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineContextItemsGraphQLModels_TimelineContextItemsQueryModelDeserializer.jsonFieldMap;
    }

    /**
     * Matches the node(<profile_id>) root of the query.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }

    /**
     * Descends only into the context items, and only when visitModel returns true and the items
     * are present; __type__ is never visited. afterVisitModel runs in every case.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.timelineContextItems != null) {
            this.timelineContextItems.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it; the cast to T is unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
