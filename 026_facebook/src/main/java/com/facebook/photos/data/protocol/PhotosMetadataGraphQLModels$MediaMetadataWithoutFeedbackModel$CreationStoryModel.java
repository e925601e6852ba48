/*
 * Holds the creation story attached to a media item: its id, cache id, legacy API story id, and
 * optional sponsored-data and inline-activities models. It converts to and from the general
 * GraphQLStory, parcels itself, and reports its fields to a GraphQLModelVisitor. Nested models are
 * converted, parcelled and visited through their own methods, so each level of the tree handles
 * only its own fields.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory, Cloneable {

    /**
     * Android rebuilds this model from a parcel through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$1();

    /**
     * Set only from JSON or a parcel; neither the three-argument constructor nor fromGraphQLStory
     * fills it, and toGraphQLStory does not pass it to the builder.
     */
    @JsonProperty("cache_id")
    @Nullable
    String cacheId;

    @JsonProperty("id")
    @Nullable
    String id;

    /**
     * Like cacheId, this is set only from JSON or a parcel and is not carried to or from
     * GraphQLStory.
     */
    @JsonProperty("legacy_api_story_id")
    @Nullable
    String legacyApiStoryId;

    /**
     * Null when the response has no sponsored_data block; toGraphQLStory then leaves the builder's
     * sponsored data unset.
     */
    @JsonProperty("sponsored_data")
    @Nullable
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel sponsoredData;

    /**
     * Null when the response has no inline_activities block; toGraphQLStory then skips the
     * conversion to a connection.
     */
    @JsonProperty("inline_activities")
    @Nullable
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel inlineActivities;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel() {
        super();
    }

    /**
     * Copies id without a check, so a null id stays null, and converts each nested model only when
     * it is present; cacheId and legacyApiStoryId are not passed to the builder.
     */
    public GraphQLStory toGraphQLStory() {
        GraphQLStory$Builder builder = new GraphQLStory$Builder();
        builder.setId(this.id);
        if (this.sponsoredData != null) {
            builder.setSponsoredData(this.sponsoredData.toGraphQLSponsoredData());
        }

        if (this.inlineActivities != null) {
            builder.setInlineActivities(this.inlineActivities.toGraphQLConnection());
        }

        return builder.build();
    }

    /**
     * Returns null for a null story; otherwise each nested block goes through its own static
     * factory, and SponsoredDataModel's factory maps a missing block to null.
     */
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel fromGraphQLStory(GraphQLStory story) {
        if (story == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(story.getId(), PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel.fromGraphQLSponsoredData(story.getSponsoredData()), PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel.fromGraphQLConnection(story.getInlineActivities()));
    }

    /**
     * Returns the same field as getSponsoredData, typed as the interface rather than as the model
     * class.
     */
    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$SponsoredData sponsoredData() {
        return getSponsoredData();
    }

    @Nullable
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel getSponsoredData() {
        return this.sponsoredData;
    }

    /**
     * Stores the given references without copying and leaves cacheId and legacyApiStoryId null.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(String id, PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel sponsoredData, PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel inlineActivities) {
        this.id = id;
        this.sponsoredData = sponsoredData;
        this.inlineActivities = inlineActivities;
    }

    /**
     * The read order must match writeToParcel: id, cacheId, legacyApiStoryId, then sponsoredData,
     * then inlineActivities.
     * Reordering either side shifts every later read onto the wrong value.
     */
    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(Parcel in) {
        this.id = in.readString();
        this.cacheId = in.readString();
        this.legacyApiStoryId = in.readString();
        this.sponsoredData = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel)in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel.class.getClassLoader());
        this.inlineActivities = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel) in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$InlineActivitiesModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the order the Parcel constructor reads them; nested models go
        // in as Parcelables, so null ones are read back as null.
        dest.writeString(this.id);
        dest.writeString(this.cacheId);
        dest.writeString(this.legacyApiStoryId);
        dest.writeParcelable(this.sponsoredData, flags);
        dest.writeParcelable(this.inlineActivities, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the SponsoredDataModel and InlineActivitiesModel
            // instances with this object, so a change made to a nested model through either object
            // shows in both.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }

    @Override
    @Nullable
    public String getLegacyApiStoryId() {
        return this.legacyApiStoryId;
    }

    /**
     * This model's query selects no application and no tracking data of the story.
     */
    @Override
    @Nullable
    public PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$Application getApplication() {
        return null;
    }

    @Override
    @Nullable
    public String getTracking() {
        return null;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Story;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // Each field is reported with both its JSON key and its Java field name; the fields are
        // skipped when visitModel returns false, but afterVisitModel still runs.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("cache_id", "cacheId", this.cacheId, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("legacy_api_story_id", "legacyApiStoryId", this.legacyApiStoryId, this);
            visitor.visitModelField("sponsored_data", "sponsoredData", this.sponsoredData, this);
            visitor.visitModelField("inline_activities", "inlineActivities", this.inlineActivities, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
