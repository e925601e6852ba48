/*
 * Holds a user id for the sponsored data of a creation story, as an immutable value that moves
 * through JSON via the generated serializer pair, through an Android Parcel, and to and from the
 * older GraphQLUser model. SponsoredDataModel is the parent shown here: it converts its user
 * through toGraphQLUser and fromGraphQLUser, parcels it as a nested Parcelable, and visits it from
 * its own accept. Only the id is kept.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.graphql.model.GraphQLUser$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData$User, Cloneable
{
    /**
     * readParcelable finds this creator when SponsoredDataModel's Parcel constructor reads its
     * nested user, and Android uses it for direct unparceling too.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel>() {
        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(parcel);
        }

        public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel[] newArray(int i) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel[i];
        }
    };

    /**
     * Public and mutable; it is not parcelled, so a copy rebuilt from a Parcel starts with 0.
     */
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    final String id;

    /**
     * Builds a GraphQLUser carrying only the id; SponsoredDataModel calls this only when its user
     * is non-null.
     */
    @Deprecated
    public GraphQLUser toGraphQLUser() {
        GraphQLUser$Builder builder = new GraphQLUser$Builder();
        builder.setId(this.id);
        return builder.build();
    }

    /**
     * Returns null for a null user, which lets SponsoredDataModel pass data.getUser() straight in;
     * otherwise copies only the id into a new model.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel fromGraphQLUser(@Nullable GraphQLUser user) {
        if (user == null)
            return null;
        PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$Builder builder = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$Builder();
        builder.setId(user.getId());
        return builder.build();
    }

    /**
     * Starts from a fresh builder, so the id takes whatever a new builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel()
    {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one string; the Parcel constructor must read that same single string, and a null id
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.id);
    }

    /**
     * Shallow copy through Object.clone, so the clone shares the id string; SneakyThrows lets
     * CloneNotSupportedException escape without a throws clause.
     */
    @Override
    @SneakyThrows
    public Object clone()
    {
        return super.clone();
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(Parcel parcel)
    {
        this.id = parcel.readString();
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$Builder builder)
    {
        this.id = builder.id;
    }

    @Nullable
    public String getId()
    {
        return this.id;
    }

    /**
     * The deserializer's static map is shared by every instance, so a change made through it would
     * be seen by all of them.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields()
    {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer.fieldsByJsonName;
    }

    /**
     * Fixed to User; this model stores no type field.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType()
    {
        return GraphQLObjectType.ObjectType.User;
    }

    /**
     * A leaf in the visitor walk: visitModel's result is ignored and afterVisitModel always
     * follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor)
    {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }
}
