/*
 * Holds the comment count nested inside the add-comment feedback model and converts it to and from
 * JSON, Parcel and visitor form. Construction goes through a Builder or a Parcel, each resetting
 * modelVersion to 0. getJsonFields exposes the deserializer's static field map, so the JSON keys
 * are declared once.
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
@JsonDeserialize(using=CommentsServiceModels_AddCommentModel_FeedbackModel_CommentsModelDeserializer.class)
@JsonSerialize(using=CommentsServiceModels_AddCommentModel_FeedbackModel_CommentsModelSerializer.class)
public final class CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel implements CommentsServiceInterfaces$AddComment$Feedback$Comments, Cloneable {
    /**
     * Set once in the static block; Android locates the Parcel factory by this public static name.
     */
    public static final Parcelable.Creator<CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel> CREATOR;
    @JsonProperty("count")
    final int count;
    /**
     * The only non-final field; it is public, starts at 0 in every constructor and is not touched
     * again here.
     */
    public int modelVersion;
    
    static {
        CREATOR = new CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$1();
    }
    
    private CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel() {
        this(new CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$Builder());
    }
    
    CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel(final Parcel parcel) {
        super();
        this.modelVersion = 0;
        // Parcel data is read in write order, and writeToParcel writes just this one int, so both
        // sides must change together.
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
    
    private CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel(final CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$Builder commentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$Builder) {
        super();
        this.modelVersion = 0;
        this.count = commentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$Builder.count;
    }
    
    public GraphQLObjectType.ObjectType getObjectType() {
        // Fixed value; nothing stored in the instance affects it.
        return GraphQLObjectType.ObjectType.CommentsConnection;
    }
    
    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // A leaf model: visitModel's boolean has nothing to gate, and afterVisitModel is always
        // called afterwards.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }
    
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Accessing this field triggers the deserializer's static initialization, which registers
        // it with the global cache on first use.
        return CommentsServiceModels_AddCommentModel_FeedbackModel_CommentsModelDeserializer.jsonFieldMap;
    }
    
    @Override
    public Object clone() {
        try {
            // The copy is made field by field, so the clone gets its own count and the current
            // modelVersion.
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
