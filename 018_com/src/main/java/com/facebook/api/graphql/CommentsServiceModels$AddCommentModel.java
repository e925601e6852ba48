/*
 * Result model pairing a GraphQLComment with an add-comment feedback model, both nullable. It
 * moves between a Builder, a Parcel and JSON, and getJsonFields returns the deserializer's static
 * field map. The Parcel layout is comment first, then feedback, and the Parcel constructor reads
 * them in that order. accept walks the visitor into the comment and then into the feedback, which
 * in turn may descend into its comments count.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonSerializer
@AutoGenJsonDeserializer
@JsonDeserialize(using=CommentsServiceModels_AddCommentModelDeserializer.class)
@JsonSerialize(using=CommentsServiceModels_AddCommentModelSerializer.class)
public final class CommentsServiceModels$AddCommentModel implements CommentsServiceInterfaces$AddComment, Cloneable {
    public static final Parcelable.Creator<CommentsServiceModels$AddCommentModel> CREATOR;
    @JsonProperty("comment")
    @Nullable
    final GraphQLComment comment;
    @JsonProperty("feedback")
    @Nullable
    final CommentsServiceModels$AddCommentModel$FeedbackModel feedback;
    /**
     * Public and mutable; reset to 0 by both constructors.
     */
    public int modelVersion;
    
    static {
        CREATOR = new CommentsServiceModels$AddCommentModel$1();
    }
    
    private CommentsServiceModels$AddCommentModel() {
        this(new CommentsServiceModels$AddCommentModel$Builder());
    }
    
    CommentsServiceModels$AddCommentModel(final Parcel parcel) {
        super();
        this.modelVersion = 0;
        // Reading order must match writeToParcel: comment, then feedback. Each readParcelable uses
        // the target class's loader and returns null when null was written.
        this.comment = (GraphQLComment)parcel.readParcelable(GraphQLComment.class.getClassLoader());
        this.feedback = (CommentsServiceModels$AddCommentModel$FeedbackModel)parcel.readParcelable(CommentsServiceModels$AddCommentModel$FeedbackModel.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.comment, n);
        // n is passed through as the flags each nested model receives in its own writeToParcel.
        parcel.writeParcelable(this.feedback, n);
    }
    
    private CommentsServiceModels$AddCommentModel(final CommentsServiceModels$AddCommentModel$Builder commentsServiceModels$AddCommentModel$Builder) {
        super();
        this.modelVersion = 0;
        this.comment = commentsServiceModels$AddCommentModel$Builder.comment;
        this.feedback = commentsServiceModels$AddCommentModel$Builder.feedback;
    }
    
    @Nullable
    public GraphQLComment getComment() {
        return this.comment;
    }
    
    public GraphQLObjectType.ObjectType getObjectType() {
        // Constant value; nothing stored in the instance affects it.
        return GraphQLObjectType.ObjectType.CommentCreateShimResponsePayload;
    }
    
    @Nullable
    public CommentsServiceModels$AddCommentModel$FeedbackModel getFeedback() {
        return this.feedback;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // Both children are visited only when visitModel returns true, each is skipped if null,
        // and the comment comes before the feedback; afterVisitModel runs regardless.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.comment != null) {
                this.comment.accept(graphQLModelVisitor);
            }
            if (this.feedback != null) {
                this.feedback.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CommentsServiceModels_AddCommentModelDeserializer.jsonFieldMap;
    }
    
    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the original's comment and feedback objects.
            return super.clone();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    // Rethrows the throwable unchanged; T is inferred as an unchecked type at the call site.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
