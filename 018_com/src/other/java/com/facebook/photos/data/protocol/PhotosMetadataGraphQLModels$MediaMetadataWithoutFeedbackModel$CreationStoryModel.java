/*
 * Holds the story that created a media item: its id, cache id, legacy API story id and an optional
 * nested sponsored-data model. It converts to and from GraphQLStory, writes itself to an Android
 * Parcel and exposes its JSON field map through the deserializer. sponsoredData is the only nested
 * model. accept descends into it, and both GraphQLStory conversions convert it through
 * SponsoredDataModel. writeToParcel and the Parcel constructor share one field order.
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
     * Android looks up this static field by name when it recreates instances from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$1();
    @JsonProperty("cache_id")
    @Nullable
    final String cacheId;
    /**
     * Neither constructor sets this and the parcel does not carry it, so an unparceled copy starts
     * at 0.
     */
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_story_id")
    @Nullable
    final String legacyApiStoryId;
    /**
     * May be null; accept and toGraphQLStory check for null before using it.
     */
    @JsonProperty("sponsored_data")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel sponsoredData;

    /**
     * Fills the fields from an empty builder, so each takes the value a fresh builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$Builder());
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the same sponsoredData instance. Because the class
            // implements Cloneable, Object.clone does not throw CloneNotSupportedException here.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel fromGraphQLStory(@Nullable GraphQLStory story) {
        // A null story gives a null model.
        if (story == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$Builder()
                .setId(story.getId()).setCacheId(story.getCacheId()).setLegacyApiStoryId(story.getLegacyApiStoryId())
                .setSponsoredData(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel.fromGraphQLSponsoredData(story.getSponsoredData()))
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, so every instance shares the same map.
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_CreationStoryModelDeserializer.jsonFields;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Returns a fixed value, whatever the fields hold.
        return GraphQLObjectType.ObjectType.Story;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is id, cacheId, legacyApiStoryId, sponsoredData. The Parcel constructor reads
        // in this exact order, so the two must change together.
        parcel.writeString(this.id);
        parcel.writeString(this.cacheId);
        parcel.writeString(this.legacyApiStoryId);
        // writeParcelable writes a null marker when sponsoredData is null, and readParcelable
        // reads that marker back as null.
        parcel.writeParcelable(this.sponsoredData, flags);
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(Parcel in) {
        this.id = in.readString();
        this.cacheId = in.readString();
        this.legacyApiStoryId = in.readString();
        // The SponsoredDataModel class loader lets the parcel find that model's class when it
        // recreates the nested value.
        this.sponsoredData = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel) in.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$SponsoredDataModel.class.getClassLoader());
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The nested model is visited only when visitModel returns true and sponsoredData is
        // present. afterVisitModel runs in every case.
        if (visitor.visitModel(this) && this.sponsoredData != null) {
            this.sponsoredData.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    @Override
    @Deprecated
    public final GraphQLStory toGraphQLStory() {
        GraphQLStory$Builder builder = new GraphQLStory$Builder();
        builder.setId(this.id);
        builder.setCacheId(this.cacheId);
        builder.setLegacyApiStoryId(this.legacyApiStoryId);
        // With no sponsored data, setSponsoredData is not called and the builder keeps its
        // default.
        if (this.sponsoredData != null) {
            builder.setSponsoredData(this.sponsoredData.toGraphQLSponsoredData());
        }
        return builder.build();
    }

    /**
     * Copies the four fields with no default substitution, so nulls stay null.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel$Builder builder) {
        this.id = builder.id;
        this.cacheId = builder.cacheId;
        this.legacyApiStoryId = builder.legacyApiStoryId;
        this.sponsoredData = builder.sponsoredData;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
