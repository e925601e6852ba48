/*
 * Holds the sponsored-data block of a creation story, which here is only an optional user model.
 * It moves that block between three forms: JSON through the annotated generated deserializer and
 * serializer, Android parcels through CREATOR and writeToParcel, and the general
 * GraphQLSponsoredData through toGraphQLSponsoredData and fromGraphQLSponsoredData. Each
 * conversion hands the user to UserModel's own matching conversion, so the tree is copied one
 * level at a time.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLSponsoredData;
import com.facebook.graphql.model.GraphQLSponsoredData$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData, Cloneable {

    /**
     * Android finds a Parcelable's Creator through a public static field named CREATOR, so
     * renaming this field breaks unparcelling.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$1();

    /**
     * Filled from the JSON key "user"; null means the response had no user, and every method below
     * treats null as absent.
     */
    @JsonProperty("user")
    @Nullable
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel user;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel() {
        super();
    }

    /**
     * Converts the user through UserModel.toGraphQLUser only when it is present; for a null user
     * the setter is skipped and the builder keeps its default.
     */
    public GraphQLSponsoredData toGraphQLSponsoredData() {
        GraphQLSponsoredData$Builder builder = new GraphQLSponsoredData$Builder();
        if (this.user != null) {
            builder.setUser(this.user.toGraphQLUser());
        }
        return builder.build();
    }

    /**
     * Returns null for null input, so an absent sponsored-data block maps to an absent model.
     * sponsoredData.user is passed to UserModel.fromGraphQLUser unchecked.
     */
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel fromGraphQLSponsoredData(GraphQLSponsoredData sponsoredData) {
        if (sponsoredData == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.fromGraphQLUser(sponsoredData.getUser()));
    }

    /**
     * Stores the given reference as is, without copying; null is allowed and means no user.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel user) {
        this.user = user;
    }

    /**
     * Reads the one value writeToParcel writes, using UserModel's class loader so the Parcel can
     * create that class.
     */
    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(Parcel in) {
        this.user = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel)in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null user is written as a null marker and read back as null by the Parcel constructor.
        dest.writeParcelable(this.user, flags);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same UserModel instance
            // with this object.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SponsoredData;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The user is visited only when visitModel returns true, but afterVisitModel runs in both
        // cases.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("user", "user", this.user, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
