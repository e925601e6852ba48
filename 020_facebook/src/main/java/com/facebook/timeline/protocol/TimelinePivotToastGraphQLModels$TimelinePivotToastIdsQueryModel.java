/*
 * Wraps the result of a search query whose answer is a list of user IDs: a single optional results
 * connection, fixed at construction. It can be rebuilt from a Parcel through CREATOR or handled by
 * the JSON classes in the annotations, which use the shared map from getJsonFields. Visitor walks
 * pass from this node into the results connection when the visitor accepts the node.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastIdsQuery, Cloneable {
    /**
     * The name CREATOR is required by Android's Parcel to find the factory for this class.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel$1();
    public int state = 0;
    /**
     * Bound to the "results" JSON key; it may be null when the response carries no results.
     */
    @JsonProperty("results")
    @Nullable
    final TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel results;

    /**
     * Uses a new Builder, so results holds the Builder's default.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel$Builder());
    }

    @Nullable
    public final TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel getResults() {
        return this.results;
    }

    /**
     * The parcel holds only the results connection, read with its own class loader; this must
     * match the single write in writeToParcel.
     */
    TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel(Parcel parcel) {
        this.results = (TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel) parcel.readParcelable(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.results, i);
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy whose results connection is the same object; failures are
            // rethrown unchecked by sneakyThrow.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel(TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel$Builder builder) {
        this.results = builder.results;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFieldMap, shared across instances.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastIdsQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always GraphSearchQuery, the same tag the full-user query model reports.
        return GraphQLObjectType.ObjectType.GraphSearchQuery;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Results are visited only when visitModel returns true and results is non-null;
        // afterVisitModel is reached on every path.
        if (graphQLModelVisitor.visitModel(this) && getResults() != null) {
            getResults().accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
