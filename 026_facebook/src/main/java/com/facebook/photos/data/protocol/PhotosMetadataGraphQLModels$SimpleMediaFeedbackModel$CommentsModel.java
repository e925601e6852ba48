/*
 * Carries one integer, the comment count, and converts it between JSON through the annotated
 * serializer pair, Android parcels through CREATOR, the Parcel constructor and writeToParcel, and
 * GraphQLCommentsConnection through toGraphQL and fromGraphQL. accept reports the count to a
 * GraphQLModelVisitor. The model holds no other state, so a shallow clone is a full copy.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_CommentsModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_CommentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Comments, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel$1();
    @JsonProperty("count")
    int count;

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel() {
    }

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel(int count) {
        this.count = count;
    }

    public GraphQLCommentsConnection toGraphQL() {
        GraphQLCommentsConnection$Builder builder = new GraphQLCommentsConnection$Builder();
        // The count is the only value this method sets on the new connection.
        builder.setCount(this.count);
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel fromGraphQL(GraphQLCommentsConnection graphql) {
        // A null connection gives a null model, not one with a count of 0, so callers must check
        // for null.
        return graphql == null ? null : new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel(graphql.getCount());
    }

    @Override
    public int getCount() {
        return this.count;
    }

    protected PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$CommentsModel(Parcel parcel) {
        // Reads the single int that writeToParcel writes. Both methods must keep this one-field
        // layout in step.
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_CommentsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CommentsConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The count is reported only when visitModel returns true; afterVisitModel runs either
            // way.
            visitor.visitIntField("count", "count", this.count, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the caught throwable leaves unchanged; callers write throw
        // rethrow(...) only so the compiler sees the block end.
        throw (T) thrown;
    }
}
