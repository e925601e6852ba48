/*
 * Models a mutual-friends connection with a total count, optional paging info and full user
 * entries. The count is a primitive int, so it is always present and defaults to whatever the
 * Builder holds. The parcel layout is count, page info, then nodes, and the parcel constructor
 * reads the same three in the same order. Builder-made instances never hold a null list, and
 * getNodes returns an empty list when the field is null. A visitor that accepts the node walks
 * page info and then each user entry.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastMutualFriends, Cloneable {
    /**
     * Android's Parcel finds this static field by name when restoring the class.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel$1();
    public int state = 0;
    /**
     * Bound to "count". Because the type is int it cannot be null, and it is written as a raw int
     * in the parcel.
     */
    @JsonProperty("count")
    final int count;
    @JsonProperty("page_info")
    @Nullable
    final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
    /**
     * Full user entries from "nodes"; null only in instances not made through the Builder.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> nodes;

    /**
     * Delegates to a fresh Builder, so count, page info and nodes take the Builder's defaults,
     * with nodes made non-null.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel$Builder());
    }

    public final int getCount() {
        // Returns the stored count as-is; nothing here checks it against the size of getNodes.
        return this.count;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> getNodes() {
        // Falls back to ImmutableList.of() when nodes is null, so callers always get a list they
        // can iterate.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel(Parcel parcel) {
        // Reads count, page info, then nodes, matching writeToParcel. For count 3 the parcel
        // starts with the int 3, and page info must be read next or every later value shifts.
        this.count = parcel.readInt();
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int goes first, followed by page info and the list, the layout the parcel
        // constructor expects.
        parcel.writeInt(this.count);
        parcel.writeParcelable(this.pageInfo, i);
        parcel.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy sharing page info and the node list; any Throwable is rethrown
            // unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel$Builder builder) {
        this.count = builder.count;
        this.pageInfo = builder.pageInfo;
        // Replaces a null list with an empty one so Builder-made instances never store null nodes.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports MutualFriendsConnection, the same tag as the mutual-friend-ID connection.
        return GraphQLObjectType.ObjectType.MutualFriendsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The count has no visitor step. Page info is visited first and then each user entry, only
        // when visitModel returns true; afterVisitModel always follows.
        if (graphQLModelVisitor.visitModel(this)) {
            if (getPageInfo() != null) {
                getPageInfo().accept(graphQLModelVisitor);
            }
            if (this.nodes != null) {
                // Each element is cast to GraphQLVisitableModel before accept is called on it.
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
