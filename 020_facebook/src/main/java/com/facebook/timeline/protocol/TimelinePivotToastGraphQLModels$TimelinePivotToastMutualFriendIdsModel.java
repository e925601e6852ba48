/*
 * Models the mutual-friends connection returned by the ID fetch: optional paging info and a list
 * of user-ID nodes. Unlike the ID search results above, it puts page info before nodes in the
 * parcel, in the parcel constructor and in the visitor walk, and those three orders must stay in
 * step with each other. Builder-made instances never hold a null list, and getNodes returns an
 * empty list when the field is null. It is the child that the mutual-friend-ID fetch model visits
 * and carries.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastMutualFriendIds, Cloneable {
    /**
     * Android resolves this public static field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel$1();
    public int state = 0;
    /**
     * User-ID nodes from the "nodes" key; null only when the object was not made through the
     * Builder.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> nodes;
    /**
     * Optional paging details from "page_info", left null when absent.
     */
    @JsonProperty("page_info")
    @Nullable
    final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    /**
     * Delegates to the Builder path, so a null node list becomes empty.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel$Builder());
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    @Nonnull
    public final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> getNodes() {
        // Returns an empty immutable list instead of null; for example, a connection with no nodes
        // field yields a list whose size is 0.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel(Parcel parcel) {
        // Page info is read before nodes because writeToParcel writes it first; the two methods
        // must keep the same order.
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
        // The node list is read with the user-ID model's class loader so its elements can be
        // recreated.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is page info, then nodes, the reverse of the ID search results model, and it
        // must match this class's own parcel constructor.
        parcel.writeParcelable(this.pageInfo, i);
        parcel.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the page info and node list are shared with the original; failures
            // propagate unchecked through sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel$Builder builder) {
        this.pageInfo = builder.pageInfo;
        // Swaps a null Builder list for ImmutableList.of(), keeping nodes non-null for
        // Builder-made instances.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Static map owned by the deserializer class and shared across instances.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastMutualFriendIdsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always MutualFriendsConnection.
        return GraphQLObjectType.ObjectType.MutualFriendsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When the visitor accepts this node, page info is visited first, then each node in list
        // order. afterVisitModel is called either way.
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
