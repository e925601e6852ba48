/*
 * Wraps the sponsored data of a creation story, which here is only an optional nested user model,
 * for JSON through the generated serializer pair, for Android Parcels and for conversion to and
 * from the older GraphQLSponsoredData model. Each path hands the user part to UserModel:
 * toGraphQLUser and fromGraphQLUser for conversion, writeParcelable and readParcelable for
 * parceling, and accept for visiting. Through each of these paths shown here, a missing user stays
 * null.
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

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData, Cloneable
{
    /**
     * Android calls this to unparcel instances; it goes through the private Parcel constructor.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel>() {
        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(parcel);
        }

        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel[i];
        }
    };

    /**
     * Public and mutable; it is not parcelled, so a copy rebuilt from a Parcel starts with 0.
     */
    public int flags = 0;
    @JsonProperty("user")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel user;

    /**
     * When there is no user, the user is left unset on the builder rather than set to null; when
     * there is one, it is first converted to a GraphQLUser and then attached.
     */
    @Deprecated
    public GraphQLSponsoredData toGraphQLSponsoredData() {
        GraphQLSponsoredData$Builder builder = new GraphQLSponsoredData$Builder();
        if (this.user != null)
            builder.setUser(this.user.toGraphQLUser());
        return builder.build();
    }

    /**
     * Example: null data gives null; data with no user gives a model whose user is null, because
     * fromGraphQLUser maps null to null; data with a user gives a model holding only that user's
     * id.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel fromGraphQLSponsoredData(@Nullable GraphQLSponsoredData data) {
        PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel model = null;
        if (data != null) {
            PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$Builder();
            builder.setUser(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.fromGraphQLUser(data.getUser()));
            model = builder.build();
        }
        return model;
    }

    /**
     * Starts from a fresh builder, so the user takes whatever a new builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel()
    {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The user is written as a nested Parcelable: its class name and then its own id through
     * UserModel.writeToParcel, or a null marker when there is no user.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(this.user, i);
    }

    /**
     * Shallow: the clone and the original share the same UserModel instance, or both hold null.
     */
    @Override
    @SneakyThrows
    public Object clone()
    {
        return super.clone();
    }

    /**
     * Reads back what writeToParcel wrote, using UserModel's class loader so its CREATOR can be
     * found; a null marker yields a null user.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(Parcel parcel)
    {
        this.user = ((PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel)parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel.class.getClassLoader()));
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$Builder builder)
    {
        this.user = builder.user;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModelDeserializer.fieldsByJsonName;
    }

    /**
     * Not an override; it always reports SponsoredData, since this model stores no type field.
     */
    public GraphQLObjectType.ObjectType getObjectType()
    {
        return GraphQLObjectType.ObjectType.SponsoredData;
    }

    /**
     * Visits the user only when visitModel returns true and a user is present; afterVisitModel on
     * this model always runs last, after any visit of the user.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        if ((visitor.visitModel(this)) && (this.user != null))
            this.user.accept(visitor);
        visitor.afterVisitModel(this);
    }
}
