/*
 * Immutable leaf model holding a single count, shaped like the count model of the like fragment
 * but typed for the unlike fragment. It can be filled from JSON by the annotated Jackson
 * deserializer, from a Parcel via CREATOR, or from a builder, and it is written to a Parcel as one
 * int. A visitor reaches it through accept but finds no children.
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

@JsonDeserialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelDeserializer.class)
@JsonSerialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel implements LikeMutationsInterfaces$FBFeedbackUnlikeCoreMutationFragment$Feedback$Likers, Cloneable {
    public static final Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel> CREATOR = new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel$1();
    public int memoizedHash;
    @JsonProperty("count")
    final int count;

    /**
     * Copies count from a new builder, so it takes that builder's default value.
     */
    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel() {
        this(new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel$Builder());
    }

    LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel(Parcel parcel) {
        this.memoizedHash = 0;
        // Must read the same single int that writeToParcel writes, and in the same place.
        this.count = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        // 0 because no file descriptors or other special objects go into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            // Passes on whatever Object.clone throws without wrapping it. Because the class
            // implements Cloneable, the field copy normally succeeds.
            throw rethrow$(undeclared$);
        }
    }

    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel$Builder builder) {
        this.memoizedHash = 0;
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map, the same instance for every model of this
        // type.
        return LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModel_LikersModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports the same LikersOfContentConnection type as the like fragment's count model.
        return GraphQLObjectType.ObjectType.LikersOfContentConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // visitModel's return value has no effect here, since nothing sits below this node.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast throws the given throwable as-is, checked or not, and the declared
        // return type only satisfies the compiler at the call site.
        throw (T) thrown;
    }
}
