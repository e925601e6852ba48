/*
 * Holds a page of search results made of full user entries, with a total count and optional paging
 * info. The parcel layout is count, nodes, then page info, and the parcel constructor reads in the
 * same sequence. The visitor walk goes through the nodes before page info. Builder-made instances
 * never hold a null list, and getNodes returns an empty list when the field is null. It is the
 * child carried by the full-user query model.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastResults, Cloneable {
    /**
     * Android looks up this field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel$1();
    public int state = 0;
    /**
     * Primitive count under "count"; it is never null and is written as a raw int.
     */
    @JsonProperty("count")
    final int count;
    /**
     * User entries under "nodes"; a null field is possible only in instances not made through the
     * Builder.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> nodes;
    /**
     * Optional paging info under "page_info"; there is no default when it is absent.
     */
    @JsonProperty("page_info")
    @Nullable
    final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    /**
     * Delegates to a fresh Builder, which also swaps a null list for an empty one.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel$Builder());
    }

    public final int getCount() {
        return this.count;
    }

    @Nonnull
    public final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel> getNodes() {
        // Returns ImmutableList.of() when the field is null, so a result with no nodes reports
        // size 0 instead of null.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel(Parcel parcel) {
        // Order is count, nodes, page info, identical to writeToParcel; changing one side alone
        // would read the list bytes as page info.
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TimelinePivotToastGraphQLModels$TimelinePivotToastUserFieldsModel.class.getClassLoader()));
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the int first, then the list, then page info, the layout the parcel constructor
        // expects.
        parcel.writeInt(this.count);
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy sharing the node list and page info; any Throwable is rethrown
            // unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel$Builder builder) {
        this.count = builder.count;
        // A null Builder list becomes an empty immutable list, so getNodes and accept never see
        // null for Builder-made instances.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer class's static map, shared by every instance.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports GraphSearchResultsConnection, the same tag as the ID results model.
        return GraphQLObjectType.ObjectType.GraphSearchResultsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns true, each node is visited in list order and then page info if
        // present; afterVisitModel runs even when the children are skipped.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.nodes != null) {
                // Each element is cast to GraphQLVisitableModel before accept is called on it.
                Iterator it = this.nodes.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPageInfo() != null) {
                getPageInfo().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
