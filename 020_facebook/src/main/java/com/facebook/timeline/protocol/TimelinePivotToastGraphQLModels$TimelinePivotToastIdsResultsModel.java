/*
 * Represents one page of search results made of user-ID nodes plus optional paging info.
 * Builder-made instances always hold a non-null node list, and getNodes substitutes an empty list
 * whenever the field is null, so callers can iterate the nodes without a null check. Parcel
 * writing and reading both handle nodes first and then page info. The visitor walk follows the
 * same order, visiting each node in list order before the page info.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastIdsResults, Cloneable {
    /**
     * Parcel.readParcelable locates this field by name when restoring the class.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel$1();
    public int state = 0;
    /**
     * List of user-ID models under the "nodes" key; the field itself may be null only in instances
     * not made through the Builder.
     */
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> nodes;
    /**
     * Paging details under "page_info"; nullable and not replaced by a default.
     */
    @JsonProperty("page_info")
    @Nullable
    final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

    /**
     * Delegates to the Builder constructor, which turns a null node list into an empty one.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel$Builder());
    }

    @Nonnull
    public final ImmutableList<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> getNodes() {
        // For an instance whose nodes field is null this returns ImmutableList.of(), so a caller
        // sees size 0 rather than a null reference.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
        return this.pageInfo;
    }

    TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel(Parcel parcel) {
        // The node list comes first, then page info, the same order writeToParcel uses; reordering
        // one side alone corrupts every value read after it.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel.class.getClassLoader()));
        this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores the list length followed by each element; it must precede
        // writeParcelable to match the parcel constructor.
        parcel.writeList(this.nodes);
        parcel.writeParcelable(this.pageInfo, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list and page info; any Throwable
            // is rethrown unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel$Builder builder) {
        // Normalizes a missing list to an empty one, so getNodes and accept see an empty list
        // rather than null for Builder-made instances.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
        this.pageInfo = builder.pageInfo;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Shared static map from the deserializer class.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastIdsResultsModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports GraphSearchResultsConnection regardless of content.
        return GraphQLObjectType.ObjectType.GraphSearchResultsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only if the visitor accepts this node: each node in list order
        // first, then page info when present. afterVisitModel runs whether or not the children
        // were visited.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.nodes != null) {
                // Each element is cast to GraphQLVisitableModel before accept is called on it, so
                // an element that is not a GraphQLVisitableModel would raise ClassCastException
                // here.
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
