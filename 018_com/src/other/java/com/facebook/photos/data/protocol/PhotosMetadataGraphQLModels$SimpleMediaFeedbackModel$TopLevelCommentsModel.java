/*
 * Carries one int count of top-level comments as a value that Jackson maps through the annotated
 * deserializer and serializer, and that Android can pass as a Parcelable. The count arrives
 * through the builder, a Parcel or fromGraphQLTopLevelCommentsConnection. It leaves through
 * getCount, writeToParcel, the serializer or toGraphQLTopLevelCommentsConnection. Lacking child
 * models, it gives a visitor only the visitModel and afterVisitModel calls, in that order.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelSerializer.class)
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$TopLevelComments, Cloneable {
    /**
     * Android finds this public static field by the name CREATOR when unmarshalling the model from
     * a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$1();
    public int cacheFlags;
    /**
     * Primitive, so it cannot be null. A count never set on the builder takes the builder's own
     * value.
     */
    @JsonProperty("count")
    final int count;

    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel() {
        this(new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$Builder());
    }

    /**
     * Sets the count on the target builder unconditionally, so with a count of 0 the connection
     * still gets an explicit 0.
     */
    @Deprecated
    public final GraphQLTopLevelCommentsConnection toGraphQLTopLevelCommentsConnection() {
        GraphQLTopLevelCommentsConnection$Builder builder = new GraphQLTopLevelCommentsConnection$Builder();
        builder.setCount(this.count);
        return builder.build();
    }

    /**
     * A null connection gives null rather than a zero-count model. A non-null connection has its
     * count copied straight into a new builder.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel fromGraphQLTopLevelCommentsConnection(@Nullable GraphQLTopLevelCommentsConnection graphQLTopLevelCommentsConnection) {
        if (graphQLTopLevelCommentsConnection == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$Builder().setCount(graphQLTopLevelCommentsConnection.getCount()).build();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /**
     * Reads the single int that writeToParcel writes, so the two methods must keep the same fields
     * in the same order.
     */
    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.count = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    /**
     * Object.clone copies both int fields, so the clone is independent of the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$Builder builder) {
        this.cacheFlags = 0;
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TopLevelCommentsConnection;
    }

    /**
     * No children exist, so the boolean from visitModel has no effect, and afterVisitModel always
     * follows.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
