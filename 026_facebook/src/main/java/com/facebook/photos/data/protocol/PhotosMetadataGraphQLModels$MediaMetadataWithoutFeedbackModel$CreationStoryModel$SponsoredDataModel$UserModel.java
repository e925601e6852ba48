/*
 * Holds a user reference that carries only an id string, for the sponsored data of a creation
 * story. toGraphQLUser and fromGraphQLUser convert it to and from GraphQLUser. writeToParcel and
 * the Parcel constructor share a one-string layout, and JSON goes through the annotated serializer
 * and deserializer.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData$User, Cloneable {
    /**
     * Static creator that the platform finds by name when unparceling, installed from the $1
     * creator class.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel$1();
    /**
     * Remains null when the JSON has no "id" key or the no-argument constructor is used.
     */
    @JsonProperty("id")
    @Nullable
    String id;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel() {
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(String id) {
        this.id = id;
    }

    /**
     * Only the id is set, so every other user field on the result keeps the builder's default.
     */
    public GraphQLUser toGraphQLUser() {
        GraphQLUser$Builder user = new GraphQLUser$Builder();
        user.setId(this.id);
        return user.build();
    }

    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel fromGraphQLUser(GraphQLUser user) {
        // A null user yields null instead of a model with a null id.
        return user == null ? null : new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(user.id);
    }

    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel$UserModel(Parcel in) {
        // Must read the same single string that writeToParcel writes. A null id written there
        // comes back here as null.
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy sharing the id reference. The class implements Cloneable, so
            // Object.clone does not raise CloneNotSupportedException.
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, shared by every instance.
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModel_SponsoredDataModel_UserModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // afterVisitModel is called even when visitModel declines, so visitor enter/leave calls
        // stay balanced.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged without a throws clause
        // at the call site.
        throw (T) thrown;
    }
}
