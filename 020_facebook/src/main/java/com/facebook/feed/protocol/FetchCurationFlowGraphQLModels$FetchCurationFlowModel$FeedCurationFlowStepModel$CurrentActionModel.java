/*
 * Wraps a single nullable negative-feedback action type as an immutable value built from a
 * Builder, from JSON through the annotated serializer and deserializer, or from a Parcel. The
 * Parcel form is just that enum written with writeSerializable and read back with a cast, so
 * writeToParcel and the Parcel constructor must keep touching only that one value in the same
 * order. accept has no children to visit, and getObjectType always returns NegativeFeedbackAction,
 * the same tag the full actions model uses.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelDeserializer.class)
@JsonSerialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel implements FetchCurationFlowGraphQLInterfaces$FetchCurationFlow$FeedCurationFlowStep$CurrentAction, Cloneable {
    /**
     * Found by Android through the Parcelable contract's CREATOR name when a Parcel is turned back
     * into this model.
     */
    public static final Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel> CREATOR = new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel$1();
    public int cachedHashCode = 0;
    /**
     * Nullable in every path: the Builder copy, the Parcel read and the getter all pass null
     * through.
     */
    @JsonProperty("negative_feedback_action_type")
    @Nullable
    final GraphQLNegativeFeedbackActionType negativeFeedbackActionType;

    /**
     * Goes through the Builder constructor with a new Builder, so the enum starts as whatever a
     * fresh Builder holds.
     */
    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel() {
        this(new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel$Builder());
    }

    @Nullable
    public final GraphQLNegativeFeedbackActionType getNegativeFeedbackActionType() {
        return this.negativeFeedbackActionType;
    }

    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel(Parcel in) {
        // The cast after readSerializable relies on writeToParcel having written this enum type; a
        // null written there returns null.
        this.negativeFeedbackActionType = (GraphQLNegativeFeedbackActionType) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The only value written; the Parcel constructor reads exactly one Serializable back.
        out.writeSerializable(this.negativeFeedbackActionType);
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy from Object.clone; any Throwable is rethrown as is through
            // rethrowUnchecked.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$CurrentActionModel$Builder builder) {
        // Copied straight from the builder, with no default substituted for null.
        this.negativeFeedbackActionType = builder.negativeFeedbackActionType;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Hands back the deserializer's static map, the same reference for every instance.
        return FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_CurrentActionModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Constant tag, not derived from the action type field.
        return GraphQLObjectType.ObjectType.NegativeFeedbackAction;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // visitModel's answer is ignored since there is nothing beneath this model;
        // afterVisitModel always follows it.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable itself propagates without a
        // checked declaration.
        throw (T) thrown;
    }
}
