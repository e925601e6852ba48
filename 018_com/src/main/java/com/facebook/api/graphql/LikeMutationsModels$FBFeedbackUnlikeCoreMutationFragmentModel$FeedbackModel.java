/*
 * Immutable GraphQL model of one feedback object for the unlike fragment, holding an id, an
 * optional legacy post id, the viewer's like flag and a nested likers count model. It is filled
 * from JSON by the annotated Jackson deserializer, from a Parcel through CREATOR and the Parcel
 * constructor, or from a builder. Its Parcel layout is the same as the like fragment's feedback
 * model, and accept hands a visitor on to likers when the visitor chooses to descend.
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

@JsonDeserialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelDeserializer.class)
@JsonSerialize(using = LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel implements LikeMutationsInterfaces$FBFeedbackUnlikeCoreMutationFragment$Feedback, Cloneable {
    public static final Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel> CREATOR = new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$1();
    public int memoizedHash;
    @JsonProperty("does_viewer_like")
    final boolean doesViewerLike;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_post_id")
    @Nullable
    final String legacyApiPostId;
    @JsonProperty("likers")
    @Nullable
    final LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel likers;

    /**
     * Fields come from a fresh builder, so each one takes that builder's default.
     */
    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel() {
        this(new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$Builder());
    }

    /**
     * Order must match writeToParcel exactly: two strings, one byte, then the nested likers. A
     * mismatch makes every later read return the wrong data.
     */
    LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel(Parcel parcel) {
        this.memoizedHash = 0;
        this.id = parcel.readString();
        this.legacyApiPostId = parcel.readString();
        // Decodes the boolean written as byte 1 for true and 0 for false; any byte other than 1
        // gives false.
        this.doesViewerLike = parcel.readByte() == (byte) 1;
        // A likers written as null comes back as null, so likers can be absent after unparcelling.
        this.likers = (LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel) parcel.readParcelable(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiPostId);
        // Parcel has no boolean writer used here, so the flag travels as a single byte that the
        // constructor compares against 1.
        parcel.writeByte((byte) (this.doesViewerLike ? 1 : 0));
        // Passes the caller's flags down to the nested likers.
        parcel.writeParcelable(this.likers, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the id strings and the likers object with the
            // original.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel(LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$Builder builder) {
        this.memoizedHash = 0;
        this.id = builder.id;
        this.legacyApiPostId = builder.legacyApiPostId;
        this.doesViewerLike = builder.doesViewerLike;
        this.likers = builder.likers;
    }

    @Nullable
    public final String getLegacyApiPostId() {
        // May be null, since the field is Nullable and no construction path checks it.
        return this.legacyApiPostId;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return LikeMutationsModels_FBFeedbackUnlikeCoreMutationFragmentModel_FeedbackModelDeserializer.jsonFieldMap;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Overrides getModelObjectType and reports the Feedback type.
        return GraphQLObjectType.ObjectType.Feedback;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Short-circuit order matters: visitModel is called first, and likers is visited only if
        // that call returns true and likers is non-null. afterVisitModel follows in every case.
        if (graphQLModelVisitor.visitModel(this) && this.likers != null) {
            this.likers.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the throwable unchanged through an unchecked cast, and the RuntimeException
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
