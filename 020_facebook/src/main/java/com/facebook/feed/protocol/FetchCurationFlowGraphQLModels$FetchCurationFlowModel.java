/*
 * Top-level result of the curation flow fetch: a nullable runtime GraphQL type value and the
 * nullable flow step it carries. It is built from a Builder, from JSON via the annotated
 * deserializer, or from a Parcel, where both fields travel as nested Parcelables, type first and
 * step second. accept passes the visitor into the step only when the visitor chooses to descend.
 * getObjectType always reports Node, whatever the stored type field says.
 */
package com.facebook.feed.protocol;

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

@JsonDeserialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModelDeserializer.class)
@JsonSerialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel implements FetchCurationFlowGraphQLInterfaces$FetchCurationFlow, Cloneable {
    /**
     * Android's Parcelable contract finds this public static CREATOR to rebuild the model from a
     * Parcel.
     */
    public static final Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> CREATOR = new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$1();
    public int cachedHashCode = 0;
    /**
     * Filled from the JSON key "__type__"; it is stored and parceled but is not what getObjectType
     * returns.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("feed_curation_flow_step")
    @Nullable
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel feedCurationFlowStep;

    /**
     * Private: it builds from an empty Builder, so both fields start with a new Builder's values.
     */
    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel() {
        this(new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$Builder());
    }

    @Nullable
    public final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel getFeedCurationFlowStep() {
        return this.feedCurationFlowStep;
    }

    FetchCurationFlowGraphQLModels$FetchCurationFlowModel(Parcel in) {
        // Each readParcelable gets the loader of the class it rebuilds; the order, type then step,
        // must match writeToParcel.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.feedCurationFlowStep = (FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel) in.readParcelable(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written first, so the Parcel constructor must read it first.
        out.writeParcelable(this.graphqlObjectType, flags);
        // The step writes its own fields, and its actions and children, through its writeToParcel
        // using these flags.
        out.writeParcelable(this.feedCurationFlowStep, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone shares the step object with the original; a
            // Throwable is rethrown as is.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$Builder builder) {
        // Both fields are taken from the builder unchanged, with null allowed.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.feedCurationFlowStep = builder.feedCurationFlowStep;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The deserializer's static map, one shared reference for every instance.
        return FetchCurationFlowGraphQLModels_FetchCurationFlowModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Constant Node tag; the graphqlObjectType field plays no part in it.
        return GraphQLObjectType.ObjectType.Node;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // The step is visited only if visitModel returns true and the step exists; afterVisitModel
        // follows in both cases.
        if (modelVisitor.visitModel(this) && this.feedCurationFlowStep != null) {
            this.feedCurationFlowStep.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased T lets the original throwable escape without a throws clause on
        // the caller.
        throw (T) thrown;
    }
}
