/*
 * Wraps the result of a search query whose answer is a list of full user entries: one optional
 * results connection, fixed at construction. Instances are rebuilt from a Parcel through CREATOR
 * or handled by the JSON classes named in the annotations, which use the shared map from
 * getJsonFields. A visitor walk moves into the results connection only when the visitor accepts
 * this node.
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

@JsonDeserialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelDeserializer.class)
@JsonSerialize(using = TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel implements TimelinePivotToastGraphQLInterfaces$TimelinePivotToastQuery, Cloneable {
    /**
     * Parcel.readParcelable needs this public static field, named exactly CREATOR.
     */
    public static final Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel> CREATOR = new TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel$1();
    public int state = 0;
    /**
     * Comes from the "results" key; null when the response has no results object.
     */
    @JsonProperty("results")
    @Nullable
    final TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel results;

    /**
     * Goes through a new Builder, so results starts with the Builder's default.
     */
    private TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel() {
        this(new TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel$Builder());
    }

    @Nullable
    public final TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel getResults() {
        return this.results;
    }

    /**
     * The only parcel slot is the results connection, read with its class's loader; it must match
     * writeToParcel.
     */
    TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel(Parcel parcel) {
        this.results = (TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel) parcel.readParcelable(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.results, i);
    }

    @Override
    public Object clone() {
        try {
            // Returns a shallow copy whose results object is shared; errors are rethrown
            // unchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel(TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel$Builder builder) {
        this.results = builder.results;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Static field map from the deserializer, shared across instances.
        return TimelinePivotToastGraphQLModels_TimelinePivotToastQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always GraphSearchQuery.
        return GraphQLObjectType.ObjectType.GraphSearchQuery;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits results when visitModel returns true and results is non-null; afterVisitModel is
        // called on every path.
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
