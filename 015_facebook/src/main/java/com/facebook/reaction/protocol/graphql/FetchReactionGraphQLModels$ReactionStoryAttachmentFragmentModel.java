/*
 * Holds a story attachment: the three story-action fields, plus five text fields (description,
 * message, title, subtitle, meta), photo and media, two images, a profile, a list of action
 * models, a review and a digital-good item. It moves them through JSON binding, Android Parcels
 * and a GraphQLModelVisitor walk, and reports ReactionStoryAttachment as its object type.
 * writeToParcel, the Parcel constructor and accept must list the fields in one sequence. The
 * parcel stream has no field tags, so a mismatch makes later reads pick up the wrong field's data
 * or fail a cast. Getters return the stored fields, except getActions, which turns null into an
 * empty list.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithCreationFields;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel implements FetchReactionGraphQLInterfaces$ReactionStoryActionFragment, FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment, Cloneable {
    /**
     * Its creator class calls the protected Parcel constructor at the end of this class.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel$1();
    /**
     * The first three fields match ReactionStoryActionFragmentModel in JSON key and type, and they
     * lead the parcel and visit order in the same sequence.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("action_default_message")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel actionDefaultMessage;
    @JsonProperty("story")
    @Nullable
    FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel story;
    /**
     * description, message, title, subtitle and meta share one text model type, so only their
     * position in the parcel code tells them apart; a misordering would pass every cast and
     * silently swap values.
     */
    @JsonProperty("description")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel description;
    @JsonProperty("message")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
    /**
     * photo and media have different model types; getSizeAwareMedia exposes photo, never media.
     */
    @JsonProperty("photo")
    @Nullable
    PhotosDefaultsGraphQLModels$SizeAwareMediaModel photo;
    @JsonProperty("profile")
    @Nullable
    FetchReactionGraphQLModels$ReactionProfileFieldsModel profile;
    /**
     * storyAttachmentsIconImage and image share ReactionImageFieldsModel, so swapping their
     * positions in the parcel code would also pass the casts.
     */
    @JsonProperty("story_attachments_icon_image")
    @Nullable
    FetchReactionGraphQLModels$ReactionImageFieldsModel storyAttachmentsIconImage;

    @JsonProperty("title")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel title;
    @JsonProperty("subtitle")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel subtitle;
    @JsonProperty("media")
    @Nullable
    ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel media;
    @JsonProperty("image")
    @Nullable
    FetchReactionGraphQLModels$ReactionImageFieldsModel image;
    /**
     * Unlike the other fields this is a list. It may be null, and getActions hides that behind an
     * empty list.
     */
    @JsonProperty("actions")
    @Nullable
    ImmutableList<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel> actions;
    @JsonProperty("review")
    @Nullable
    ReviewFragmentsModels$ReviewWithFeedbackModel review;
    @JsonProperty("meta")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel meta;
    /**
     * Typed as GraphQLDigitalGoodFeedUnitItem rather than a reaction model, yet parcelled and
     * visited like the nested models.
     */
    @JsonProperty("digital_good")
    @Nullable
    GraphQLDigitalGoodFeedUnitItem digitalGood;

    public FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel() {
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel getStory() {
        return this.story;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getDescription() {
        return this.description;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMessage() {
        return this.message;
    }

    @Override
    @Nullable
    public final PhotosDefaultsGraphQLModels$SizeAwareMediaModel getPhoto() {
        // The same field is also returned by getSizeAwareMedia under the SizeAwareMedia interface
        // type.
        return this.photo;
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLModels$ReactionProfileFieldsModel getProfile() {
        return this.profile;
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionImageFieldsModel getStoryAttachmentsIconImage() {
        return this.storyAttachmentsIconImage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values in the order the Parcel constructor reads them. Fifteen use
        // writeParcelable, which stores each class name and a null marker for an absent field.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeParcelable(this.actionDefaultMessage, flags);
        dest.writeParcelable(this.story, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.profile, flags);
        dest.writeParcelable(this.storyAttachmentsIconImage, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.image, flags);
        // The one list goes through writeList, so each action must be a value Parcel can write. A
        // null list is written as a length of -1, which readArrayList turns back into null.
        dest.writeList(this.actions);
        dest.writeParcelable(this.review, flags);
        dest.writeParcelable(this.meta, flags);
        dest.writeParcelable(this.digitalGood, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the actions list and every nested model with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final PhotosDefaultsGraphQLInterfaces$SizeAwareMedia getSizeAwareMedia() {
        // Delegates to getPhoto, so media is ignored here: with photo null and media set, this
        // returns null.
        return getPhoto();
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Static map from the deserializer, shared by every instance.
        return FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // ReactionStoryActionFragmentModel reports this same type.
        return GraphQLObjectType.ObjectType.ReactionStoryAttachment;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Visits follow the parcel order. __type__ uses visitObjectTypeField, actions uses
            // visitListField, and the other fourteen fields use visitModelField with JSON key then
            // field name.
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitModelField("action_default_message", "actionDefaultMessage", this.actionDefaultMessage, this);
            visitor.visitModelField("story", "story", this.story, this);
            visitor.visitModelField("description", "description", this.description, this);
            visitor.visitModelField("message", "message", this.message, this);
            visitor.visitModelField("photo", "photo", this.photo, this);
            visitor.visitModelField("profile", "profile", this.profile, this);
            visitor.visitModelField("story_attachments_icon_image", "storyAttachmentsIconImage", this.storyAttachmentsIconImage, this);
            visitor.visitModelField("title", "title", this.title, this);
            visitor.visitModelField("subtitle", "subtitle", this.subtitle, this);
            visitor.visitModelField("media", "media", this.media, this);
            visitor.visitModelField("image", "image", this.image, this);
            visitor.visitListField("actions", "actions", this.actions, this);
            visitor.visitModelField("review", "review", this.review, this);
            visitor.visitModelField("meta", "meta", this.meta, this);
            visitor.visitModelField("digital_good", "digitalGood", this.digitalGood, this);
        }
        // Runs whether or not visitModel allowed the field visits, so each visit is closed.
        visitor.afterVisitModel(this);
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getTitle() {
        return title;
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getSubtitle() {
        return subtitle;
    }

    @Override
    @Nullable
    public final ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel getMedia() {
        return media;
    }

    @Override
    @Nullable
    public final FetchReactionGraphQLModels$ReactionImageFieldsModel getImage() {
        return image;
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel> getActions() {
        // A null field yields an empty ImmutableList, so callers can iterate without a check; the
        // field itself stays null.
        return actions == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel>of() : actions;
    }

    @Override
    @Nullable
    public final ReviewFragmentsInterfaces$ReviewWithCreationFields getReview() {
        // Returns the ReviewWithFeedbackModel field typed as ReviewWithCreationFields, so callers
        // see only that interface.
        return review;
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMeta() {
        return meta;
    }

    /** The app an app-install attachment advertises. */
    @Override
    @Nullable
    public final GraphQLDigitalGoodFeedUnitItem getDigitalGood() {
        return digitalGood;
    }

    protected FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel(Parcel source) {
        // Reads mirror writeToParcel one for one. Each class loader belongs to the declared field
        // type and resolves the class name stored in the stream, and a different stored type fails
        // the cast.
        this.graphqlObjectType = (GraphQLObjectType) source.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.actionDefaultMessage = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.story = (FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel) source.readParcelable(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getClassLoader());
        this.description = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.photo = (PhotosDefaultsGraphQLModels$SizeAwareMediaModel) source.readParcelable(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getClassLoader());
        this.profile = (FetchReactionGraphQLModels$ReactionProfileFieldsModel) source.readParcelable(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getClassLoader());
        this.storyAttachmentsIconImage = (FetchReactionGraphQLModels$ReactionImageFieldsModel) source.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
        this.title = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.subtitle = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.media = (ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel) source.readParcelable(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getClassLoader());
        this.image = (FetchReactionGraphQLModels$ReactionImageFieldsModel) source.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
        // readArrayList resolves the elements with the action model's class loader before the list
        // is wrapped as an ImmutableList.
        this.actions = ImmutableListHelper.toImmutableList(source.readArrayList(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class.getClassLoader()));
        this.review = (ReviewFragmentsModels$ReviewWithFeedbackModel) source.readParcelable(ReviewFragmentsModels$ReviewWithFeedbackModel.class.getClassLoader());
        this.meta = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) source.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        // The last read matches the last write. A new field must take the same position in both
        // methods, otherwise reads after it pick up the wrong bytes.
        this.digitalGood = (GraphQLDigitalGoodFeedUnitItem) source.readParcelable(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable leaves clone unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
