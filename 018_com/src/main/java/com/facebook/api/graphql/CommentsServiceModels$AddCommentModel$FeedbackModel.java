/*
 * Feedback model holding an id, a legacy post id and a nested comment-count model, each nullable.
 * It is filled from a Builder, from a Parcel, or from JSON through the deserializer whose static
 * field map getJsonFields returns. The Parcel layout is id, legacy post id, then comments, and the
 * Parcel constructor reads them back in that order. accept forwards the visitor to the nested
 * comments model only when visitModel permits.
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

@AutoGenJsonSerializer
@AutoGenJsonDeserializer
@JsonDeserialize(using=CommentsServiceModels_AddCommentModel_FeedbackModelDeserializer.class)
@JsonSerialize(using=CommentsServiceModels_AddCommentModel_FeedbackModelSerializer.class)
public final class CommentsServiceModels$AddCommentModel$FeedbackModel implements CommentsServiceInterfaces$AddComment$Feedback, Cloneable {
    /**
     * Assigned in the static block and looked up by Android under this public static name when
     * unparcelling.
     */
    public static final Parcelable.Creator<CommentsServiceModels$AddCommentModel$FeedbackModel> CREATOR;
    @JsonProperty("comments")
    @Nullable
    final CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel comments;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_post_id")
    @Nullable
    final String legacyApiPostId;
    /**
     * Public and mutable; every constructor sets it to 0.
     */
    public int modelVersion;
    
    static {
        CREATOR = new CommentsServiceModels$AddCommentModel$FeedbackModel$1();
    }
    
    private CommentsServiceModels$AddCommentModel$FeedbackModel() {
        this(new CommentsServiceModels$AddCommentModel$FeedbackModel$Builder());
    }
    
    CommentsServiceModels$AddCommentModel$FeedbackModel(final Parcel parcel) {
        super();
        this.modelVersion = 0;
        // Two readString calls, then readParcelable, matching writeToParcel exactly; this layout
        // has no type tag, unlike the other feedback model, which writes one first.
        this.id = parcel.readString();
        this.legacyApiPostId = parcel.readString();
        // Uses the nested model's class loader so Parcel can resolve its CREATOR; a null written
        // on the other side is read back as null.
        this.comments = (CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel)parcel.readParcelable(CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiPostId);
        parcel.writeParcelable(this.comments, n);
    }
    
    private CommentsServiceModels$AddCommentModel$FeedbackModel(final CommentsServiceModels$AddCommentModel$FeedbackModel$Builder commentsServiceModels$AddCommentModel$FeedbackModel$Builder) {
        super();
        this.modelVersion = 0;
        this.id = commentsServiceModels$AddCommentModel$FeedbackModel$Builder.id;
        this.legacyApiPostId = commentsServiceModels$AddCommentModel$FeedbackModel$Builder.legacyApiPostId;
        this.comments = commentsServiceModels$AddCommentModel$FeedbackModel$Builder.comments;
    }
    
    @Nullable
    public String getId() {
        return this.id;
    }
    
    @Nullable
    public String getLegacyApiPostId() {
        return this.legacyApiPostId;
    }
    
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Fixed Feedback value, independent of any field.
        return GraphQLObjectType.ObjectType.Feedback;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns false, the comments subtree is skipped; afterVisitModel still
        // runs, which keeps the calls paired.
        if (graphQLModelVisitor.visitModel(this) && this.comments != null) {
            this.comments.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CommentsServiceModels_AddCommentModel_FeedbackModelDeserializer.jsonFieldMap;
    }
    
    @Override
    public Object clone() {
        try {
            // Shallow: the clone references the same comments instance.
            return super.clone();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the same field as getLegacyApiPostId, so the two always agree.
     */
    @Nullable
    public String getLegacyApiPostIdAlias() {
        return this.legacyApiPostId;
    }
    
    // Rethrows the throwable unchanged; T is inferred as an unchecked type at the call site.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
