/*
 * Models a feedback node with a type tag, an id, a legacy post id and a nested comment-count
 * model, every one of them nullable. Values arrive from a Builder, from a Parcel, or from JSON
 * through the deserializer whose static field map getJsonFields returns. The Parcel layout is type
 * tag, id, legacy post id, then comments, and the reading constructor consumes them in exactly
 * that order. accept passes the visitor down to the comments model only when visitModel allows it.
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
@JsonDeserialize(using=CommentsServiceModels_AddCommentFeedbackModelDeserializer.class)
@JsonSerialize(using=CommentsServiceModels_AddCommentFeedbackModelSerializer.class)
public final class CommentsServiceModels$AddCommentFeedbackModel implements CommentsServiceInterfaces$AddCommentFeedback, Cloneable {
    public static final Parcelable.Creator<CommentsServiceModels$AddCommentFeedbackModel> CREATOR;
    @JsonProperty("comments")
    @Nullable
    final CommentsServiceModels$AddCommentFeedbackModel$CommentsModel comments;
    /**
     * Mapped to the JSON key "__type__", which the deserializer's field map and the serializer use
     * as well, so a rename must touch all three places.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_post_id")
    @Nullable
    final String legacyApiPostId;
    public int modelVersion;
    
    static {
        CREATOR = new CommentsServiceModels$AddCommentFeedbackModel$1();
    }
    
    private CommentsServiceModels$AddCommentFeedbackModel() {
        // Fields take whatever values a new, untouched Builder holds.
        this(new CommentsServiceModels$AddCommentFeedbackModel$Builder());
    }
    
    CommentsServiceModels$AddCommentFeedbackModel(final Parcel parcel) {
        super();
        this.modelVersion = 0;
        // Mirrors writeToParcel position by position; swapping two reads would, for example, load
        // the id string into legacyApiPostId. A null written by writeParcelable comes back here as
        // null.
        this.graphqlObjectType = (GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.legacyApiPostId = parcel.readString();
        this.comments = (CommentsServiceModels$AddCommentFeedbackModel$CommentsModel)parcel.readParcelable(CommentsServiceModels$AddCommentFeedbackModel$CommentsModel.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.graphqlObjectType, n);
        parcel.writeString(this.id);
        parcel.writeString(this.legacyApiPostId);
        // The flags argument n is handed on unchanged to the nested comments model's own
        // writeToParcel.
        parcel.writeParcelable(this.comments, n);
    }
    
    private CommentsServiceModels$AddCommentFeedbackModel(final CommentsServiceModels$AddCommentFeedbackModel$Builder commentsServiceModels$AddCommentFeedbackModel$Builder) {
        super();
        this.modelVersion = 0;
        this.graphqlObjectType = commentsServiceModels$AddCommentFeedbackModel$Builder.graphqlObjectType;
        this.id = commentsServiceModels$AddCommentFeedbackModel$Builder.id;
        this.legacyApiPostId = commentsServiceModels$AddCommentFeedbackModel$Builder.legacyApiPostId;
        this.comments = commentsServiceModels$AddCommentFeedbackModel$Builder.comments;
    }
    
    @Nullable
    public String getId() {
        return this.id;
    }
    
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Node;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into comments only when visitModel returns true and the field is non-null;
        // afterVisitModel runs either way, so every visit is closed.
        if (graphQLModelVisitor.visitModel(this) && this.comments != null) {
            this.comments.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CommentsServiceModels_AddCommentFeedbackModelDeserializer.jsonFieldMap;
    }
    
    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same comments and graphqlObjectType instances as
            // the original.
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
