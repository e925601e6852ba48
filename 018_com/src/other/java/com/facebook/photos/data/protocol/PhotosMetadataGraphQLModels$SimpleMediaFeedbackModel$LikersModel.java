/*
 * Carries one int count for the likers of a piece of content, as a value that Jackson maps through
 * the annotated deserializer and serializer and that Android can pass as a Parcelable. The count
 * comes in through the builder, a Parcel or fromGraphQLLikersOfContentConnection. It goes out
 * through getCount, writeToParcel, the serializer or toGraphQLLikersOfContentConnection. Because
 * it has no child models, a visitor only gets the visitModel and afterVisitModel pair.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelSerializer.class)
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Likers, Cloneable {
    /**
     * Android reads this CREATOR field to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$1();
    public int cacheFlags;
    /**
     * A primitive, so it is never null and is copied by value. The builder decides what it holds
     * when nothing set it.
     */
    @JsonProperty("count")
    final int count;

    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel() {
        this(new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$Builder());
    }

    /**
     * The count is always set on the target, zero included, since an int has no unset state.
     * Example: a count of 12 gives a connection whose count is 12.
     */
    @Deprecated
    public final GraphQLLikersOfContentConnection toGraphQLLikersOfContentConnection() {
        GraphQLLikersOfContentConnection$Builder builder = new GraphQLLikersOfContentConnection$Builder();
        builder.setCount(this.count);
        return builder.build();
    }

    /**
     * Null input yields null, not a model with a count of zero, so callers can tell "no
     * connection" apart from "zero likers".
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel fromGraphQLLikersOfContentConnection(@Nullable GraphQLLikersOfContentConnection graphQLLikersOfContentConnection) {
        if (graphQLLikersOfContentConnection == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$Builder().setCount(graphQLLikersOfContentConnection.getCount()).build();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /**
     * Reads exactly one int, matching the single writeInt in writeToParcel. Any new field must
     * take the same position in both methods.
     */
    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.count = parcel.readInt();
    }

    /**
     * Zero signals that the Parcel carries no file descriptors or other special objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
    }

    /**
     * Both fields are ints, so the shallow Object.clone copy shares nothing with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$Builder builder) {
        this.cacheFlags = 0;
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.LikersOfContentConnection;
    }

    /**
     * The result of visitModel is not checked, because there are no children to skip.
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
