/*
 * Holds one comment count and moves it between three forms: JSON through the paired serializer and
 * deserializer, an Android Parcel through writeToParcel and the Parcel constructor, and visitor
 * traversal through accept. Instances are built either from a Builder or from a Parcel, and both
 * paths reset modelVersion to 0. getJsonFields returns the deserializer's static key-to-field map,
 * so the accepted JSON keys are defined in that one place.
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

@AutoGenJsonSerializer
@AutoGenJsonDeserializer
@JsonDeserialize(using=CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer.class)
@JsonSerialize(using=CommentsServiceModels_AddCommentFeedbackModel_CommentsModelSerializer.class)
public final class CommentsServiceModels$AddCommentFeedbackModel$CommentsModel implements CommentsServiceInterfaces$AddCommentFeedback$Comments, Cloneable {
    /**
     * Filled in by the static block; Android's Parcel machinery finds the factory through this
     * public static field named CREATOR.
     */
    public static final Parcelable.Creator<CommentsServiceModels$AddCommentFeedbackModel$CommentsModel> CREATOR;
    @JsonProperty("count")
    final int count;
    /**
     * Public and mutable, unlike count; each constructor starts it at 0 and nothing in this class
     * changes it afterwards.
     */
    public int modelVersion;
    
    static {
        CREATOR = new CommentsServiceModels$AddCommentFeedbackModel$CommentsModel$1();
    }
    
    private CommentsServiceModels$AddCommentFeedbackModel$CommentsModel() {
        this(new CommentsServiceModels$AddCommentFeedbackModel$CommentsModel$Builder());
    }
    
    CommentsServiceModels$AddCommentFeedbackModel$CommentsModel(final Parcel parcel) {
        super();
        this.modelVersion = 0;
        // Must read exactly what writeToParcel writes, which is one int, so adding a field means
        // changing both methods in the same order.
        this.count = parcel.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.count);
    }
    
    private CommentsServiceModels$AddCommentFeedbackModel$CommentsModel(final CommentsServiceModels$AddCommentFeedbackModel$CommentsModel$Builder commentsServiceModels$AddCommentFeedbackModel$CommentsModel$Builder) {
        super();
        this.modelVersion = 0;
        this.count = commentsServiceModels$AddCommentFeedbackModel$CommentsModel$Builder.count;
    }
    
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CommentsConnection;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // There are no child models, so the result of visitModel is ignored and afterVisitModel
        // always follows it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Reading this static field initializes the deserializer class if needed, which also
        // registers that deserializer in the global cache.
        return CommentsServiceModels_AddCommentFeedbackModel_CommentsModelDeserializer.jsonFieldMap;
    }
    
    @Override
    public Object clone() {
        try {
            // Object.clone makes a field-by-field copy; count is a primitive, so the copy is fully
            // independent.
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
