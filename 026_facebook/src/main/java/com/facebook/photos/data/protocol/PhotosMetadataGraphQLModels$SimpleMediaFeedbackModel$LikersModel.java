/*
 * Wraps one integer, the likers count, and converts it between JSON through the annotated
 * serializer pair, Android parcels through CREATOR, the Parcel constructor and writeToParcel, and
 * GraphQLLikersOfContentConnection through toGraphQL and fromGraphQL. accept exposes the count to
 * a GraphQLModelVisitor. The model holds no other state, so the shallow clone from Object.clone
 * copies everything.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Likers, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel$1();
    /**
     * An int field, so an instance built by the no-argument constructor reports 0 until something
     * assigns it.
     */
    @JsonProperty("count")
    int count;

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel() {
    }

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(int count) {
        this.count = count;
    }

    public GraphQLLikersOfContentConnection toGraphQL() {
        GraphQLLikersOfContentConnection$Builder builder = new GraphQLLikersOfContentConnection$Builder();
        // Only the count is set on the builder before build().
        builder.setCount(this.count);
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel fromGraphQL(GraphQLLikersOfContentConnection graphql) {
        // Null in gives null out. Otherwise the connection's getCount() value is copied, so a
        // connection with 7 likers becomes a model whose getCount() is 7.
        return graphql == null ? null : new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(graphql.getCount());
    }

    @Override
    public int getCount() {
        return this.count;
    }

    protected PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel(Parcel parcel) {
        // Reads exactly one int, matching writeToParcel. Adding a field means changing both
        // methods in the same order.
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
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
        return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.LikersOfContentConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The count is visited only when visitModel returns true; afterVisitModel is called in
            // both cases.
            visitor.visitIntField("count", "count", this.count, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable propagates and this
        // method never returns normally.
        throw (T) thrown;
    }
}
