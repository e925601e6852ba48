/*
 * Top-level immutable model for the unlike fragment, holding one optional feedback model and
 * reporting the type FeedbackUnlikeResponsePayload. Data comes from JSON through the annotated
 * Jackson deserializer, from a Parcel through CREATOR, or from a builder, and writeToParcel writes
 * only the nested feedback. A visitor starts at accept and may walk down through feedback to its
 * likers.
 */
package com.facebook.api.graphql;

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

@JsonDeserialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelDeserializer.class)
@JsonSerialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel implements LikeMutationsInterfaces$FBFeedbackUnlikeCoreMutationFragment, Cloneable {
    public static final Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel> CREATOR = new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$1();
    @JsonProperty("feedback")
    @Nullable
    final LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel feedback;
    public int memoizedHash;

    /**
     * Builds from an empty builder, so feedback takes that builder's default.
     */
    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel() {
        this(new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$Builder());
    }

    LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel(Parcel parcel) {
        this.memoizedHash = 0;
        // Reads feedback back with its own class loader; a null stored by writeToParcel yields
        // null here.
        this.feedback = (LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel) parcel.readParcelable(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // One writeParcelable call writes the nested feedback and its likers, passing the same
        // flags down.
        parcel.writeParcelable(this.feedback, i);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            // Object.clone is declared to throw a checked exception, and rethrow$ passes it on
            // without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$Builder builder) {
        this.memoizedHash = 0;
        this.feedback = builder.feedback;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map, not a new map per instance.
        return LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports FeedbackUnlikeResponsePayload, where the like fragment's root model reports
        // FeedbackLikeResponsePayload.
        return GraphQLObjectType.ObjectType.FeedbackUnlikeResponsePayload;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The child is visited only if visitModel returns true and feedback is non-null. For
        // example, a null feedback ends the walk here, though afterVisitModel is still called.
        if (graphQLModelVisitor.visitModel(this) && this.feedback != null) {
            this.feedback.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked generic cast throws the original throwable without wrapping it, whether or
        // not it is checked.
        throw (T) thrown;
    }
}
