/*
 * Holds one media item's metadata as an immutable value: the viewer's permission flags, a creation
 * time, five image variants, a focus point, an id, and nested models in fields such as album,
 * owner, tags, faceBoxes and creationStory. An instance is filled in one of three ways: from a
 * builder, from an Android Parcel, or through the no-argument constructor, which starts from a
 * fresh builder. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. The public interface getters return the same objects as the
 * private typed getters. accept walks the non-null nested models with a visitor.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel implements PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback, Cloneable {
    /**
     * Android finds this static field by name when it rebuilds an instance from a Parcel.
     * createFromParcel hands the Parcel to the private Parcel constructor, which must read exactly
     * what writeToParcel wrote.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel>() {
        @Override
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel createFromParcel(Parcel parcel) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(parcel);
        }

        @Override
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel[] newArray(int i) {
            // Returns an array of length i in which every slot is null.
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel[i];
        }
    };
    /**
     * Starts at 0 and, unlike the data fields, is public and not final. clone copies its current
     * value along with everything else, and writeToParcel does not write it.
     */
    public int cachedHashCode = 0;
    /**
     * Nullable. It is copied from the builder and is the first value in the Parcel, but accept
     * does not visit it and no getter in this class returns it.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    /**
     * Each permission flag is a primitive, so it is never null, and it crosses a Parcel as one
     * byte.
     */
    @JsonProperty("can_viewer_add_tags")
    final boolean canViewerAddTags;
    @JsonProperty("can_viewer_delete")
    final boolean canViewerDelete;
    @JsonProperty("can_viewer_edit")
    final boolean canViewerEdit;
    @JsonProperty("can_viewer_export")
    final boolean canViewerExport;
    @JsonProperty("can_viewer_make_cover_photo")
    final boolean canViewerMakeCoverPhoto;
    @JsonProperty("can_viewer_make_profile_picture")
    final boolean canViewerMakeProfilePicture;
    @JsonProperty("can_viewer_report")
    final boolean canViewerReport;
    @JsonProperty("can_viewer_untag")
    final boolean canViewerUntag;
    @JsonProperty("album")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album;
    /**
     * Parceled with writeLong between the report and export flags, so its place in the Parcel
     * layout differs from its place among these declarations.
     */
    @JsonProperty("created_time")
    final long createdTime;
    @JsonProperty("creation_story")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory;
    /**
     * The last nested model in both the Parcel layout and the accept traversal. No getter in this
     * class returns it.
     */
    @JsonProperty("explicit_place")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace;
    @JsonProperty("focus")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    @JsonProperty("face_boxes")
    @Nullable
    final PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes;
    /**
     * Also returned by getPrimaryKey, and it is the last value written to and read from a Parcel.
     */
    @JsonProperty("id")
    @Nullable
    final String id;
    /**
     * All five image fields share one model type. They are parceled and visited in the order
     * image, imageTiny, imageLow, imageMedium, imageHigh, which is not the order they are declared
     * in here.
     */
    @JsonProperty("image")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    @JsonProperty("imageHigh")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
    @JsonProperty("imageLow")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
    @JsonProperty("imageMedium")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
    @JsonProperty("imageTiny")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
    @JsonProperty("inline_activities")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities;
    @JsonProperty("message")
    @Nullable
    final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
    @JsonProperty("owner")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner;
    @JsonProperty("tags")
    @Nullable
    final PhotosMetadataGraphQLModels$TagInfoQueryModel tags;
    @JsonProperty("with_tags")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags;

    /**
     * Like the other interface getters below, this returns the field through its private typed
     * getter, widened to the interface type, so a null field comes back as null.
     */
    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags getWithTags() {
        return getWithTagsModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus() {
        return getFocusModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageHigh() {
        return getImageHighModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageMedium() {
        return getImageMediumModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageLow() {
        return getImageLowModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImageTiny() {
        return getImageTinyModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
        return getImageModel();
    }

    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album getAlbum() {
        return getAlbumModel();
    }

    @Override
    @Nullable
    public final ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage() {
        return getMessageModel();
    }

    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Owner getOwner() {
        return getOwnerModel();
    }

    @Override
    @Nullable
    public final PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery getFaceBoxes() {
        return getFaceBoxesModel();
    }

    @Override
    public final PhotosMetadataGraphQLInterfaces$TagInfoQuery getTags() {
        return getTagsModel();
    }

    @Override
    @Nullable
    public final PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory getCreationStory() {
        return getCreationStoryModel();
    }

    @Override
    @Nullable
    public final PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$InlineActivities getInlineActivities() {
        return getInlineActivitiesModel();
    }

    // Used by the JSON deserializer.
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel() {
        // Delegates to the builder constructor with a new builder, so each field starts from
        // whatever a fresh builder holds.
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$Builder());
    }

    /**
     * The flag getters return the stored values as they are; no check or computation runs here.
     */
    @Override
    public final boolean getCanViewerDelete() {
        return this.canViewerDelete;
    }

    @Override
    public final boolean getCanViewerMakeCoverPhoto() {
        return this.canViewerMakeCoverPhoto;
    }

    @Override
    public final boolean getCanViewerMakeProfilePicture() {
        return this.canViewerMakeProfilePicture;
    }

    @Override
    public final boolean getCanViewerAddTags() {
        return this.canViewerAddTags;
    }

    @Override
    public final boolean getCanViewerUntag() {
        return this.canViewerUntag;
    }

    @Override
    public final boolean getCanViewerReport() {
        return this.canViewerReport;
    }

    @Override
    public final long getCreatedTime() {
        return this.createdTime;
    }

    @Override
    public final boolean getCanViewerExport() {
        return this.canViewerExport;
    }

    @Override
    public final boolean getCanViewerEdit() {
        return this.canViewerEdit;
    }

    /**
     * These private getters return the concrete model types for use inside the class, while the
     * public overrides above expose the same objects through interface types.
     */
    @Nullable
    private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageModel() {
        return this.image;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageTinyModel() {
        return this.imageTiny;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLowModel() {
        return this.imageLow;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageMediumModel() {
        return this.imageMedium;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHighModel() {
        return this.imageHigh;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocusModel() {
        return this.focus;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel getAlbumModel() {
        return this.album;
    }

    @Nullable
    private ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMessageModel() {
        return this.message;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel getOwnerModel() {
        return this.owner;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel getFaceBoxesModel() {
        return this.faceBoxes;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$TagInfoQueryModel getTagsModel() {
        return this.tags;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel getCreationStoryModel() {
        return this.creationStory;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel getInlineActivitiesModel() {
        return this.inlineActivities;
    }

    @Nullable
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel getWithTagsModel() {
        return this.withTags;
    }

    /**
     * Returns the same value as getPrimaryKey.
     */
    @Override
    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on only one side would shift every later read and make the casts fail or pick up the
     * wrong value.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // A flag is true only when its byte equals 1. A written 1 reads back as true and a written
        // 0 reads back as false.
        this.canViewerDelete = parcel.readByte() == 1;
        this.canViewerMakeCoverPhoto = parcel.readByte() == 1;
        this.canViewerMakeProfilePicture = parcel.readByte() == 1;
        this.canViewerAddTags = parcel.readByte() == 1;
        this.canViewerUntag = parcel.readByte() == 1;
        this.canViewerReport = parcel.readByte() == 1;
        // The long is read between the report and export flags to match where writeToParcel puts
        // it.
        this.createdTime = parcel.readLong();
        this.canViewerExport = parcel.readByte() == 1;
        this.canViewerEdit = parcel.readByte() == 1;
        // Each nested read passes its own type's class loader so the concrete model class can be
        // resolved. A null stored by writeParcelable reads back as null, so the nullable fields
        // stay nullable across the round trip.
        this.image = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageTiny = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageLow = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageMedium = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageHigh = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
        this.album = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class.getClassLoader());
        this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
        this.owner = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel.class.getClassLoader());
        this.faceBoxes = (PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel.class.getClassLoader());
        this.tags = (PhotosMetadataGraphQLModels$TagInfoQueryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$TagInfoQueryModel.class.getClassLoader());
        this.creationStory = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel.class.getClassLoader());
        this.inlineActivities = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel.class.getClassLoader());
        this.withTags = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel.class.getClassLoader());
        this.explicitPlace = (PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel.class.getClassLoader());
        // Read last to match writeToParcel; a null id written with writeString reads back as null.
        this.id = parcel.readString();
    }

    /**
     * Returning 0 marks the parcelled contents as holding no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes every data field except cachedHashCode, in the order the Parcel constructor reads
     * them. The flags argument i is passed unchanged to each nested writeParcelable.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        // A boolean becomes a single byte. For example, canViewerDelete = true writes 1, and on
        // reading, 1 == 1 gives true again.
        parcel.writeByte((byte) (this.canViewerDelete ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMakeCoverPhoto ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerMakeProfilePicture ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerAddTags ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerUntag ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerReport ? 1 : 0));
        // Any change to where this long sits must be mirrored in the Parcel constructor, or every
        // value read after it is misaligned.
        parcel.writeLong(this.createdTime);
        parcel.writeByte((byte) (this.canViewerExport ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
        // Nested models are written one by one, and a null field is written as null so it can be
        // restored as null.
        parcel.writeParcelable(this.image, i);
        parcel.writeParcelable(this.imageTiny, i);
        parcel.writeParcelable(this.imageLow, i);
        parcel.writeParcelable(this.imageMedium, i);
        parcel.writeParcelable(this.imageHigh, i);
        parcel.writeParcelable(this.focus, i);
        parcel.writeParcelable(this.album, i);
        parcel.writeParcelable(this.message, i);
        parcel.writeParcelable(this.owner, i);
        parcel.writeParcelable(this.faceBoxes, i);
        parcel.writeParcelable(this.tags, i);
        parcel.writeParcelable(this.creationStory, i);
        parcel.writeParcelable(this.inlineActivities, i);
        parcel.writeParcelable(this.withTags, i);
        parcel.writeParcelable(this.explicitPlace, i);
        parcel.writeString(this.id);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares every nested model and string with
     * this instance. Because the class implements Cloneable, super.clone is not expected to throw,
     * and any Throwable it does raise is rethrown by sneakyThrow without being wrapped.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies each builder field by plain assignment, with no null checks or validation. Nested
     * models are therefore shared with the builder, not copied, while primitive values are fixed
     * at the moment this runs.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewerDelete = builder.canViewerDelete;
        this.canViewerMakeCoverPhoto = builder.canViewerMakeCoverPhoto;
        this.canViewerMakeProfilePicture = builder.canViewerMakeProfilePicture;
        this.canViewerAddTags = builder.canViewerAddTags;
        this.canViewerUntag = builder.canViewerUntag;
        this.canViewerReport = builder.canViewerReport;
        this.createdTime = builder.createdTime;
        this.canViewerExport = builder.canViewerExport;
        this.canViewerEdit = builder.canViewerEdit;
        this.image = builder.image;
        this.imageTiny = builder.imageTiny;
        this.imageLow = builder.imageLow;
        this.imageMedium = builder.imageMedium;
        this.imageHigh = builder.imageHigh;
        this.focus = builder.focus;
        this.album = builder.album;
        this.message = builder.message;
        this.owner = builder.owner;
        this.faceBoxes = builder.faceBoxes;
        this.tags = builder.tags;
        this.creationStory = builder.creationStory;
        this.inlineActivities = builder.inlineActivities;
        this.withTags = builder.withTags;
        this.explicitPlace = builder.explicitPlace;
        this.id = builder.id;
    }

    /**
     * Returns id, so instances with equal ids have equal keys, and an instance without an id has a
     * null key.
     */
    @Nullable
    public final String getPrimaryKey() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, so every instance returns the same shared object.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Returns a fixed type code that is the same for every instance, whatever graphqlObjectType
     * holds.
     */
    public final int getGraphQLType() {
        return 498;
    }

    /**
     * Visits this object first and then its nested models in a fixed order. The convertible models
     * are entered through acceptVisitor and the others through accept. graphqlObjectType, id and
     * the primitive fields are not visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visitModel returns false, no nested model is visited, so a visitor can skip this
        // whole subtree.
        if (graphQLModelVisitor.visitModel(this)) {
            // Each child is checked for null before it is visited, so absent nested models are
            // skipped rather than causing a failure.
            if (this.image != null) {
                this.image.acceptVisitor(graphQLModelVisitor);
            }
            if (this.imageTiny != null) {
                this.imageTiny.acceptVisitor(graphQLModelVisitor);
            }
            if (this.imageLow != null) {
                this.imageLow.acceptVisitor(graphQLModelVisitor);
            }
            if (this.imageMedium != null) {
                this.imageMedium.acceptVisitor(graphQLModelVisitor);
            }
            if (this.imageHigh != null) {
                this.imageHigh.acceptVisitor(graphQLModelVisitor);
            }
            if (this.focus != null) {
                this.focus.acceptVisitor(graphQLModelVisitor);
            }
            if (this.album != null) {
                this.album.accept(graphQLModelVisitor);
            }
            if (this.message != null) {
                this.message.acceptVisitor(graphQLModelVisitor);
            }
            if (this.owner != null) {
                this.owner.accept(graphQLModelVisitor);
            }
            if (this.faceBoxes != null) {
                this.faceBoxes.accept(graphQLModelVisitor);
            }
            if (this.tags != null) {
                this.tags.accept(graphQLModelVisitor);
            }
            if (this.creationStory != null) {
                this.creationStory.accept(graphQLModelVisitor);
            }
            if (this.inlineActivities != null) {
                this.inlineActivities.accept(graphQLModelVisitor);
            }
            if (this.withTags != null) {
                this.withTags.accept(graphQLModelVisitor);
            }
            if (this.explicitPlace != null) {
                this.explicitPlace.accept(graphQLModelVisitor);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception has to be
        // declared. The cast is erased at run time, so the original throwable is thrown as it is.
        // The return type only lets callers write throw sneakyThrow(...); the method never returns
        // normally.
        throw (T) throwable;
    }
}
