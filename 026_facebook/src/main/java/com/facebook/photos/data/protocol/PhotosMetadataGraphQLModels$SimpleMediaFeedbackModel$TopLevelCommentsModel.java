/*
 * Wraps one integer, the top-level comment count, and converts it between JSON through the
 * annotated serializer pair, Android parcels through CREATOR, the Parcel constructor and
 * writeToParcel, and GraphQLTopLevelCommentsConnection through toGraphQL and fromGraphQL. accept
 * hands the count to a GraphQLModelVisitor. With no other state, the shallow clone from
 * Object.clone is a complete copy.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel implements PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$TopLevelComments, Cloneable {
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel> CREATOR = new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel$1();
    /**
     * A plain int, so it is 0 after the no-argument constructor unless something sets it.
     */
    @JsonProperty("count")
    int count;

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel() {
    }

    public PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(int count) {
        this.count = count;
    }

    public GraphQLTopLevelCommentsConnection toGraphQL() {
        GraphQLTopLevelCommentsConnection$Builder builder = new GraphQLTopLevelCommentsConnection$Builder();
        // The count is the only value put into the builder before build().
        builder.setCount(this.count);
        return builder.build();
    }

    public static PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel fromGraphQL(GraphQLTopLevelCommentsConnection graphql) {
        // Returns null for a null connection. Otherwise it reads the connection's count field
        // directly rather than through a getter, so a connection holding 3 becomes a model whose
        // getCount() is 3.
        return graphql == null ? null : new PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(graphql.count);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    protected PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel(Parcel parcel) {
        // Reads one int in the same position that writeToParcel writes it; the two methods must
        // change together.
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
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
        return PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TopLevelCommentsConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The count is visited only when visitModel returns true, while afterVisitModel always
            // follows.
            visitor.visitIntField("count", "count", this.count, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With the cast erased at runtime, the caught throwable is thrown unchanged and this
        // method never returns normally.
        throw (T) thrown;
    }
}
