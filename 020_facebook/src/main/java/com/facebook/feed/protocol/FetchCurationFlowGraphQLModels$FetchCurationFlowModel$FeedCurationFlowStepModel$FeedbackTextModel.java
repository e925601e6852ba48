/*
 * Holds the optional feedback text string of a curation step as an immutable value, built from a
 * Builder, from JSON via the annotated deserializer, or from a Parcel. The Parcel constructor
 * reads back the one string writeToParcel writes, so any change to one must be matched in the
 * other. accept only brackets itself with visitModel and afterVisitModel, and getObjectType always
 * answers TextWithEntities, whatever the text is.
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

@JsonDeserialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelDeserializer.class)
@JsonSerialize(using = FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel implements FetchCurationFlowGraphQLInterfaces$FetchCurationFlow$FeedCurationFlowStep$FeedbackText, Cloneable {
    /**
     * Android's Parcelable contract requires this public static CREATOR to recreate instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel> CREATOR = new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel$1();
    public int cachedHashCode = 0;
    /**
     * Nullable; no path replaces a missing text with an empty string.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Private route that runs the Builder constructor on a newly made Builder, so the text takes
     * that Builder's starting value.
     */
    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel() {
        this(new FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel$Builder());
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel(Parcel in) {
        // One readString, in step with the one writeString in writeToParcel; null survives the
        // round trip as null.
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in the Parcel constructor.
        out.writeString(this.text);
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy; a caught Throwable is passed on unwrapped by
        // rethrowUnchecked.
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$FeedbackTextModel$Builder builder) {
        // The builder's text is taken as is.
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The static map from the deserializer is returned directly, so all instances share it.
        return FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_FeedbackTextModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // A leaf, so visitModel's result is not needed; afterVisitModel is called unconditionally.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast never fails and the caught throwable is rethrown as is.
        throw (T) thrown;
    }
}
